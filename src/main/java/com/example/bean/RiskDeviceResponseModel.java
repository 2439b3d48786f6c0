/*
 * Represents a server response whose payload, inherited from StandardResponseModel, is a Boolean,
 * plus an extra type object with the device's classification codes and counts. The annotations map
 * snake_case JSON keys onto the nested Type fields. Both classes provide toString for logging.
 */
package com.example.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 风控结果判断设备是否外挂范围内的响应
 */
public class RiskDeviceResponseModel extends StandardResponseModel<Boolean> {
    // 设备类型
    private Type type;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * 设备命中模型命中次数、最大规则命中bean
     */
    public static class Type {
        /**
         * 设备类型
         */
        @SerializedName("device_type")
        private int deviceType;
        @SerializedName("cheat_type")
        private int cheatType;
        //重复度
        @SerializedName("duplicate_times")
        private long duplicateTimes;
        //测正常用户的重复个数
        @SerializedName("normal_times")
        private long normalTimes;
        //测外挂用户的更新个数
        @SerializedName("update_times")
        private long updateTimes;
        //测外挂用户的召回个数
        @SerializedName("recall_times")
        private long recallTimes;

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public int getCheatType() {
            return cheatType;
        }

        public void setCheatType(int cheatType) {
            this.cheatType = cheatType;
        }

        public long getDuplicateTimes() {
            return duplicateTimes;
        }

        public void setDuplicateTimes(long duplicateTimes) {
            this.duplicateTimes = duplicateTimes;
        }

        public long getNormalTimes() {
            return normalTimes;
        }

        public void setNormalTimes(long normalTimes) {
            this.normalTimes = normalTimes;
        }

        public long getUpdateTimes() {
            return updateTimes;
        }

        public void setUpdateTimes(long updateTimes) {
            this.updateTimes = updateTimes;
        }

        public long getRecallTimes() {
            return recallTimes;
        }

        public void setRecallTimes(long recallTimes) {
            this.recallTimes = recallTimes;
        }

        /**
         * Prints only deviceType, cheatType and duplicateTimes; the normal, update and recall
         * counts are left out of the text.
         */
        @Override
        public String toString() {
            return "Type{" +
                    "deviceType=" + deviceType +
                    ", cheatType=" + cheatType +
                    ", duplicateTimes=" + duplicateTimes +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Status, message and data come from the inherited getters. type prints through
        // Type.toString, or as "null" when it is absent.
        return "RiskDeviceResponseModel{" +
                "status=" + getStatus() +
                ", message='" + getMessage() + '\'' +
                ", data=" + getData() +
                ", type=" + type +
                '}';
    }
}
