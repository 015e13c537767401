// Stand-in for the XML-RPC client library's string helpers, which no registry serves.
package com.clac.xmlrpc.utility;

public class SM {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
