/*
 * Base observable holding the context, callback and section data that an item view model is built
 * from, so data-binding observers can be notified of changes.
 */
package it.isplus.isplus.displayobjs;

import android.content.Context;
import android.databinding.BaseObservable;

import it.isplus.isplus.data.CGSectionData;

public class DisplayObjsItemViewModel extends BaseObservable {
    protected final Context mContext;
    protected final DisplayObjsVMCallback mCallback;
    protected final CGSectionData mSectionData;

    public DisplayObjsItemViewModel(Context context, DisplayObjsVMCallback callback, CGSectionData sectionData) {
        mContext = context;
        mCallback = callback;
        mSectionData = sectionData;
    }
}
