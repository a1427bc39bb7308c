/*
 * Receives a topic response in which Gson reads the "data" array into the articles list and the
 * "title" and "note" strings into their fields. A missing key leaves its field null rather than
 * empty, so callers must check articles for null before iterating over it.
 */
package com.selvavia.jxc.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicArticleOutputBean {
    /**
     * 贴图“岗位技能树经验库”的主题文章列表	Array	否	无
     */
    @SerializedName("data")
    private List<ArticleOutputBean> articles;

    /**
     * 贴图“岗位技能树经验库”	String	否	用于输出页面的<h1>标签内容
     */
    @SerializedName("title")
    private String title;


    /**
     * 贴图“岗位技能树经验库”的描述	String	否	用于输出页面的<h2>标签内容
     */
    @SerializedName("note")
    private String note;

    public List<ArticleOutputBean> getArticles() {
        return articles;
    }

    public String getNote() {
        return note;
    }

    public String getTitle() {
        return title;
    }

    public void setArticles(List<ArticleOutputBean> articles) {
        this.articles = articles;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
