// Stand-in for the XML-RPC client library's binary value, which no registry serves: a file's MIME type and bytes.
package com.clac.xmlrpc.data;

import java.io.Serializable;

public class CXRDataBlob implements Serializable {
    private final String mMimeType;
    private final byte[] mData;

    public CXRDataBlob(String mimeType, byte[] data) {
        mMimeType = mimeType;
        mData = data;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public byte[] getData() {
        return mData;
    }
}
