// Stand-in for RxPermissions' Permission, served by no registry (README "Stand-ins"): one permission's answer.
package com.tbruyelle.rxpermissions3;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
