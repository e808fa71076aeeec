package com.fenritec.audio.datebase.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.util.List;

/**
 * A custom EQ kept for one earbuds (device_tag, their address) and one custom slot: its name and
 * the band frequencies and gains.
 */
@Entity(tableName = "eq_info", primaryKeys = {"device_tag", "custom_index"})
public class EqInfoEntity {
    @ColumnInfo(name = "device_tag")
    public String deviceTag;

    @ColumnInfo(name = "name")
    public String eqName;

    @ColumnInfo(name = "is_custom")
    public boolean isCustom;

    @ColumnInfo(name = "custom_index")
    public int customIndex;

    @ColumnInfo(name = "freq")
    public List<Integer> freqs;

    @ColumnInfo(name = "gain")
    public List<Float> gains;
}
