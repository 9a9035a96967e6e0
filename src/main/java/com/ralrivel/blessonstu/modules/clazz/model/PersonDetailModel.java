/*
 * Model for a person's detail screen, implementing IPersonDetailModel.
 */
package com.ralrivel.blessonstu.modules.clazz.model;

public class PersonDetailModel implements IPersonDetailModel {
    @Override
    public void refreshGroups(String klassId) {

    }
}
