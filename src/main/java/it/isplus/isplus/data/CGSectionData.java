/*
 * Immutable, serializable record of one contact field: a title, a value and optional style flags.
 * A CXRDataBlob value makes the field a file row; any other value is shown as text. The style may
 * be null.
 */
package it.isplus.isplus.data;

import java.io.Serializable;

public class CGSectionData implements Serializable {
    private final String mFieldTitle;
    private final Object mValueObject;
    private final CGFieldStyleProps mFieldStyleProps;

    public CGSectionData(String fieldTitle, Object valueObject, CGFieldStyleProps fieldStyleProps) {
        mFieldTitle = fieldTitle;
        mValueObject = valueObject;
        mFieldStyleProps = fieldStyleProps;
    }

    public String getFieldTitle() {
        return mFieldTitle;
    }

    public Object getValueObject() {
        return mValueObject;
    }

    public CGFieldStyleProps getFieldStyleProps() {
        return mFieldStyleProps;
    }
}
