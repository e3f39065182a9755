// Stand-in for the vivo ad SDK: the page that an ad's back button returns to. With no ad server
// behind the stand-in, nothing reads it.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
