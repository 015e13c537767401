/*
 * Draws one text section as a vertical stack: an optional title row, then a value row. Title, text
 * and selectability come from a TextItemViewModel built from the same arguments.
 */
package it.isplus.isplus.displayobjs.elements.textitem;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class TextItemView extends LinearLayout {
    public TextItemView(Context context, DisplayObjsVMCallback callback, CGSectionData sectionData) {
        super(context);
        setOrientation(VERTICAL);
        TextItemViewModel viewModel = new TextItemViewModel(context, callback, sectionData);
        // The title row is added only for a non-null title, so the value row sits at index 1 with
        // a title and at index 0 without.
        if (viewModel.getTitle().get() != null) {
            TextView title = new TextView(context);
            title.setText(viewModel.getTitle().get());
            addView(title);
        }
        TextView text = new TextView(context);
        text.setText(viewModel.getText().get());
        // A null flag counts as not selectable.
        text.setTextIsSelectable(Boolean.TRUE.equals(viewModel.getSelectable().get()));
        addView(text);
    }
}
