/*
 * Shows the contact fragment as the whole screen and passes it the launching intent's extras, so a
 * "sections" list in the intent becomes its arguments.
 */
package it.isplus.isplus.contacts;

import android.app.Activity;
import android.os.Bundle;

public class ContactActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabContactDataFragment fragment = new TabContactDataFragment();
        fragment.setArguments(getIntent().getExtras());
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
