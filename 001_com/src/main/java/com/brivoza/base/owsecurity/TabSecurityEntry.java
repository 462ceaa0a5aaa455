package com.brivoza.base.owsecurity;

/**
 * Whether a tab page of an application may be viewed and changed, at a security level.
 */
public class TabSecurityEntry extends IDSecurityEntry<Long> {
    static final long serialVersionUID = 1L;

    /**
     * Tabs are identified by a Long id. View and change stay null until set.
     */
    private String mView;
    private String mChange;

    public TabSecurityEntry() {
    }

    public void setView(String value) {
        mView = value;
    }

    public String getView() {
        return mView;
    }

    public void setChange(String value) {
        mChange = value;
    }

    public String getChange() {
        return mChange;
    }
}
