/*
 * Holds four paging integers, all zero until set. It does no arithmetic of its own, so totalPages
 * is whatever was stored, not computed from totalCount and pageSize.
 */
package com.ralrivel.blessonstu.modules.pay.entity;

/**
 * 分页信息：列表接口返回的pager，页面也用它记住下一次请求的页码
 */
public class PagerControlEntity {

    private int pageNo;      // 当前页码
    private int pageSize;    // 每页条数
    private int totalCount;  // 总条数
    private int totalPages;  // 总页数

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
