package jp.co.zaltefen.trans2.ow.model.vessel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 本船情報管理クラスInterface
 */
public interface OwnerVesselManager {

    /**
     * 条件設定して船データ取得
     * 
     * @param con
     * @return List
     * @throws TException
     */
    List<OwnerVessel> get(OwnerVesselSearchCondition con) throws TException;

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
