package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 开放组合品vo: the product groups shown as images on the course home.
 */
public class GroupedProductVo extends BaseResponseObj {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One product group; id is sent as productGroupId when its list is opened.
     */
    public static class ListBean {
        private String id;
        private String name;
        private String absImagePath;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAbsImagePath() {
            return absImagePath;
        }

        public void setAbsImagePath(String absImagePath) {
            this.absImagePath = absImagePath;
        }
    }
}
