/*
 * Builds a vertical list of rows from the section list stored under "sections" in the fragment
 * arguments. A section holding a CXRDataBlob has its bytes written to the cache directory first,
 * then appears as a clickable title row whose listener gets the file and blob. Any other section
 * becomes a TextItemView, with this fragment passed in as the callback.
 */
package it.isplus.isplus.contacts;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clac.xmlrpc.data.CXRDataBlob;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.displayobjs.elements.textitem.TextItemView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class TabContactDataFragment extends Fragment implements DisplayObjsVMCallback {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        // With no arguments or no "sections" entry, the list is returned empty instead of failing.
        ArrayList<CGSectionData> sections = getArguments() == null ? null
                : (ArrayList<CGSectionData>) getArguments().getSerializable("sections");
        if (sections == null) {
            return list;
        }
        for (CGSectionData section : sections) {
            if (section.getValueObject() instanceof CXRDataBlob) {
                CXRDataBlob blob = (CXRDataBlob) section.getValueObject();
                // The field title is the file name, so two blob sections with the same title share
                // one file and the later one overwrites it.
                File file = new File(getActivity().getCacheDir(), section.getFieldTitle());
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(blob.getData());
                } catch (IOException e) {
                    // A failed write is only logged, and the row is still added for a file that
                    // may be missing or partial.
                    e.printStackTrace();
                }
                TextView row = new TextView(getActivity());
                row.setText(section.getFieldTitle());
                row.setOnClickListener(new OpenFileClickListener(this, getActivity(), file, blob));
                list.addView(row);
            } else {
                list.addView(new TextItemView(getActivity(), this, section));
            }
        }
        return list;
    }
}
