/*
 * Maintains the remittance purpose master through the InformationBase template. find and findOne
 * both run a code range query using the map keys mktCodeBegin and mktCodeEnd. Insert, update and
 * the existence check take the entity from the map key dto, while delete builds an entity holding
 * only the code from mktCode. Reads, insert and the check fetch their DAOs from the Seasar2
 * singleton container on every call, whereas update and delete use the DAO given to the
 * constructor.
 */
package jp.co.zaltefen.trans.account.ap.logic.info;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.AP_MKT_MSTSearchDao;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.dao.AP_MKT_MSTDao;
import jp.co.zaltefen.trans.master.entity.AP_MKT_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class RemittancePurposeMasterLogicImpl extends InformationBase {
    private AP_MKT_MSTDao msaterMktMstdao;

    public RemittancePurposeMasterLogicImpl(AP_MKT_MSTDao msaterMktMstdao) {
        this.msaterMktMstdao = msaterMktMstdao;
    }

    @Override
    public List<Object> find(Map map) {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // AP_MKT_MSTSearchDao の取得
        AP_MKT_MSTSearchDao apMktMstDao = (AP_MKT_MSTSearchDao) container.getComponent(AP_MKT_MSTSearchDao.class);

        String mktCodeBegin = (String) map.get("mktCodeBegin");
        String mktCodeEnd = (String) map.get("mktCodeEnd");

        return apMktMstDao.getAPMKTMSTByList(mktCodeBegin, mktCodeEnd);
    }

    @Override
    public List<Object> findOne(Map map) {
        // Any other keys in the map are ignored, so the result is the same range list that find
        // returns.
        return find(map);
    }

    @Override
    protected void insertImpl(Map map) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        AP_MKT_MSTDao apMsaterMktMstdao = (AP_MKT_MSTDao) container.getComponent(AP_MKT_MSTDao.class);

        AP_MKT_MST entity = (AP_MKT_MST) map.get("dto");

        apMsaterMktMstdao.insert(entity);
    }

    @Override
    protected void updateImpl(Map map) {
        AP_MKT_MST entity = (AP_MKT_MST) map.get("dto");
        msaterMktMstdao.update(entity);
    }

    @Override
    public void delete(Map map) {
        // Only the code is filled in, and every other field keeps the entity's defaults.
        AP_MKT_MST entity = new AP_MKT_MST();
        entity.setMKT_CODE((String) map.get("mktCode"));
        msaterMktMstdao.delete(entity);
    }

    @Override
    protected String checkPrimaryCode(boolean bFlg, Map map) throws TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // AP_MKT_MSTSearchDao の取得
        AP_MKT_MSTSearchDao apMktMstDao = (AP_MKT_MSTSearchDao) container.getComponent(AP_MKT_MSTSearchDao.class);
        AP_MKT_MST entity = (AP_MKT_MST) map.get("dto");

        String strmktCode = entity.getMKT_CODE();

        List list = apMktMstDao.getAPMKTMSTByCondition(strmktCode);

        if (!bFlg) {
            if (list.size() > 0) {
                throw new TException("W00005", new Object[] { strmktCode });
            }
        } else {
            if (list.size() <= 0) {
                throw new TException("W00081", new Object[] { strmktCode });
            }
        }
        return null;
    }

}
