/*
 * Contract for DingDing user sync: adding a user returns a String, and deleting takes a string
 * user id.
 */
package com.garsabex.org.service;

import com.garsabex.org.domain.DingDingUser;

public interface DingDingService {

    void updateEmpInfo2DingDing();

    void initDingDingUK();

    void deleteDingDingUser(String ukUserId);

    String addDingDingUser(DingDingUser dingDingUser);
}
