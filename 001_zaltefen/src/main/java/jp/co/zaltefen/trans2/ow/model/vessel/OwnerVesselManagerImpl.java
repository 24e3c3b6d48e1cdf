/*
 * Service for owner vessel lookups. Both get overloads pass their arguments unchanged to an
 * OwnerVesselDao, and the condition-based one calls getByCondition.
 */
package jp.co.zaltefen.trans2.ow.model.vessel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 本船情報管理クラス
 */
public class OwnerVesselManagerImpl extends TModel implements OwnerVesselManager {

    /**
     * Daoの取得
     * 
     * @return instance of {@link OwnerVesselDao}
     */
    protected OwnerVesselDao getDao() {
        // Protected, so a subclass can supply another DAO; both get methods fetch it again on each
        // call.
        return getComponent(OwnerVesselDao.class);
    }

    @Override
    public OwnerVessel get(String companyCode, String vesselCode, boolean isForShipBuild) throws TException {
        OwnerVesselDao dao = getDao();
        return dao.get(companyCode, vesselCode, isForShipBuild);
    }

    @Override
    public List<OwnerVessel> get(OwnerVesselSearchCondition con) throws TException {
        OwnerVesselDao dao = getDao();

        return dao.getByCondition(con);
    }
}
