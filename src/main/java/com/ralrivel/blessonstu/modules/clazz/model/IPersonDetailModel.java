/*
 * Model contract for a person's detail screen, keyed by class id.
 */
package com.ralrivel.blessonstu.modules.clazz.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IPersonDetailModel extends IAeduMvpModel {
    void refreshGroups(String klassId);
}
