package jp.co.zaltefen.trans2.ow.model.vessel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 本船Dao
 */
public interface OwnerVesselDao {

    /**
     * 条件により本船取得
     * 
     * @param con
     * @return 本船
     * @throws TException
     */
    List<OwnerVessel> getByCondition(OwnerVesselSearchCondition con) throws TException;

    /**
     * 船のコード指定で取得
     * 
     * @param companyCode
     * @param vesselCode
     * @param isForShipBuild
     * @return OwnerVessel
     * @throws TException
     */
    OwnerVessel get(String companyCode, String vesselCode, boolean isForShipBuild) throws TException;

}
