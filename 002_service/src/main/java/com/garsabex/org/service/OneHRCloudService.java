/*
 * Three parameterless sync calls, each reporting its outcome as a String.
 */
package com.garsabex.org.service;

public interface OneHRCloudService {

    String syncEmpData();

    String syncOrgData();

    public String getSyncHRData();

}
