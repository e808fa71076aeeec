package dao;

import com.fenritec.audio.datebase.entity.EqInfoEntity;

/**
 * Reads and keeps the custom EQs of the app database (eq_info).
 */
public interface EqInfoDao {
    /**
     * @return the EQ kept for this custom slot of these earbuds, or null
     */
    EqInfoEntity findEqInfo(int customIndex, String deviceTag);

    /**
     * Keeps the EQ, replacing the one of the same earbuds and custom slot.
     */
    void insertEqInfo(EqInfoEntity eqInfoEntity);
}
