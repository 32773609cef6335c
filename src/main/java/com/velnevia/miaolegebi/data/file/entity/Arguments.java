/*
 * Holds a versioned set of option lists: bare string lists, name-to-integer pairs, and named price
 * ranges grouped under string keys. It is a mutable holder with only getters and setters. No field
 * has a default, so the lists and the map stay null and version stays 0 until set. Getters return
 * the stored references, so any change a caller makes to a returned list also changes this object.
 */
package com.velnevia.miaolegebi.data.file.entity;

import java.util.List;
import java.util.Map;

public class Arguments {
    /**
     * Version number of this option set; nothing here compares or validates it.
     */
    private int version;

    /**
     * Each of these lists holds bare strings with no paired number, unlike the NameValue lists
     * below.
     */
    private List<String> decorative;
    private List<String> comm_facility;
    private List<String> people_number;
    private List<String> pay_method;
    private List<String> room_facility;
    private List<String> room_feature;
    private List<String> chum_tag;

    private List<String> f_pay_method;
    private List<String> f_chum_age;
    /**
     * These lists pair each name with an integer, stored as NameValue.
     */
    private List<NameValue> f_order_by;
    private List<NameValue> f_room_number;

    private List<NameValue> sexs;

    /**
     * Maps a string key to its own list of price ranges; a key that is absent gives null from the
     * map, not an empty list.
     */
    private Map<String, List<Price>> price;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<String> getDecorative() {
        return decorative;
    }

    public void setDecorative(List<String> decorative) {
        this.decorative = decorative;
    }

    public List<String> getComm_facility() {
        return comm_facility;
    }

    public void setComm_facility(List<String> comm_facility) {
        this.comm_facility = comm_facility;
    }

    public List<String> getPeople_number() {
        return people_number;
    }

    public void setPeople_number(List<String> people_number) {
        this.people_number = people_number;
    }

    public List<String> getPay_method() {
        return pay_method;
    }

    public void setPay_method(List<String> pay_method) {
        this.pay_method = pay_method;
    }

    public List<String> getRoom_facility() {
        return room_facility;
    }

    public void setRoom_facility(List<String> room_facility) {
        this.room_facility = room_facility;
    }

    public List<String> getRoom_feature() {
        return room_feature;
    }

    public void setRoom_feature(List<String> room_feature) {
        this.room_feature = room_feature;
    }

    public List<String> getChum_tag() {
        return chum_tag;
    }

    public void setChum_tag(List<String> chum_tag) {
        this.chum_tag = chum_tag;
    }

    public List<String> getF_pay_method() {
        return f_pay_method;
    }

    public void setF_pay_method(List<String> f_pay_method) {
        this.f_pay_method = f_pay_method;
    }

    public List<String> getF_chum_age() {
        return f_chum_age;
    }

    public void setF_chum_age(List<String> f_chum_age) {
        this.f_chum_age = f_chum_age;
    }

    public List<NameValue> getF_order_by() {
        return f_order_by;
    }

    public void setF_order_by(List<NameValue> f_order_by) {
        this.f_order_by = f_order_by;
    }

    public List<NameValue> getF_room_number() {
        return f_room_number;
    }

    public void setF_room_number(List<NameValue> f_room_number) {
        this.f_room_number = f_room_number;
    }

    public List<NameValue> getSexs() {
        return sexs;
    }

    public void setSexs(List<NameValue> sexs) {
        this.sexs = sexs;
    }

    /**
     * Returns the map itself, not a copy.
     */
    public Map<String, List<Price>> getPrice() {
        return price;
    }

    public void setPrice(Map<String, List<Price>> price) {
        this.price = price;
    }

    /**
     * Pairs a string with an int. The value stays 0 when never set, so a real 0 cannot be told
     * apart from a missing one.
     */
    public static class NameValue {
        private String name;
        private int value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * A named range bounded by min and max; nothing here checks that min does not exceed max, or
     * says whether the bounds are inclusive.
     */
    public static class Price{
        private String name;
        private int min;
        private int max;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }
    }
}
