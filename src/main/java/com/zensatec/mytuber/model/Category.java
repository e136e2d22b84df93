/*
 * Mutable holder of a category's numeric id, display name and an int resource id. The constructor
 * sets all three together, and they are exposed through public fields as well as getters and
 * setters.
 */
package com.zensatec.mytuber.model;

public class Category {
    public int categoryId;
    public String categoryName;
    /**
     * Int resource reference, filled from the constructor's resId parameter.
     */
    public int categoryResId;

    public Category(int categoryId, String categoryName, int resId) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryResId = resId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryResId() {
        return categoryResId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryResId(int categoryResId) {
        this.categoryResId = categoryResId;
    }

}
