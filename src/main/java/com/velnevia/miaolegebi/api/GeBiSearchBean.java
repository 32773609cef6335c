/*
 * A node of a filter menu tree: subBeans holds every option under it and selBeans the chosen
 * subset, and each option is itself a node with its own options. Display fields such as width,
 * subWidth, selMode and type are plain values. The list getters return the live lists, which
 * DataUtil clears and fills directly.
 */
package com.velnevia.miaolegebi.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GeBiSearchBean implements Serializable{

    private int id;         //当前ID
    private int pid;        //父级ID
    private int type;
    private String code;        //当前代号
    private String name;        //当前名称
    private String value;       //参数
    private int selMode;        //选择模式
    private int width;          //占一行几个item
    private int subWidth;       //每个二级筛选占一行几个item

    /**
     * Both lists are final and created here, so they are never null; order matters because
     * clearSelected picks the first option.
     */
    private final List<GeBiSearchBean> subBeans = new ArrayList<>();      //该菜单的所有子菜单
    private final List<GeBiSearchBean> selBeans = new ArrayList<>();      //该菜单的所有选中子菜单

    public GeBiSearchBean(String name, int type, int selMode, int width, int subWidth) {
        setName(name);
        setSelMode(selMode);
        setType(type);
        setWidth(width);
        setSubWidth(subWidth);
    }

    /**
     * Gives name null, type 0, selMode 1 and both widths 1.
     */
    public GeBiSearchBean() {
        this(null, 0, 1);
    }

    public GeBiSearchBean(String name, int type, int selMode) {
        this(name, type, selMode, 1, 1);
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public List<GeBiSearchBean> getSubBeans() {
        return subBeans;
    }

    public void addSearchBean(GeBiSearchBean item) {
        if(item != null)
            subBeans.add(item);
    }

    public List<GeBiSearchBean> getSelBeans() {
        return selBeans;
    }

    /**
     * Equality is object identity here, so the same instance is never selected twice, but a
     * separate bean with the same fields can be.
     */
    public void addSelected(GeBiSearchBean item) {
        if(item != null && !selBeans.contains(item))
            selBeans.add(item);
    }

    public void removeSelected(GeBiSearchBean item) {
        if(item != null)
            selBeans.remove(item);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public int getSelMode() {
        return selMode;
    }

    public void setSelMode(int selMode) {
        this.selMode = selMode;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getSubWidth() {
        return subWidth;
    }

    public void setSubWidth(int subWidth) {
        this.subWidth = subWidth;
    }

    /**
     * Clears this level, then for each child clears its tree recursively and selects its first
     * option if it has any; this node's own selBeans stays empty.
     */
    public void clearSelected() {
        selBeans.clear();
        for(GeBiSearchBean item : subBeans) {
            item.clearSelected();
            if(!item.getSubBeans().isEmpty())
                item.addSelected(item.getSubBeans().get(0));
        }
    }
}
