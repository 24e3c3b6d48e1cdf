/*
 * Offers two shared facades, one for amount setting and one for remittance purpose master
 * maintenance. Each forwards every call unchanged to an Information component taken from the
 * Seasar2 singleton container. Both instances are built during class initialisation, so the
 * container must be ready before this class is first used. Each facade keeps the same delegate for
 * its whole lifetime.
 */
package jp.co.zaltefen.trans.account.ap.logic.info;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class InformationFacade {

    protected static final int TYPE_AC_SET = 1;

    protected static final int TYPE_REMIT_AIM = 2;

    protected static final InformationFacade amountSettingInstance = new InformationFacade(TYPE_AC_SET);

    protected static final InformationFacade remittancePurposeInstance = new InformationFacade(TYPE_REMIT_AIM);

    protected Information logic = null;

    public static InformationFacade getAmountSettingInstance() {
        return amountSettingInstance;
    }

    public static InformationFacade getRemittancePurposeInstance() {
        return remittancePurposeInstance;
    }

    protected InformationFacade(int type) {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // Each type picks a component by name. Any other value throws TRuntimeException, so no
        // facade is created without a delegate.
        switch (type) {
            case TYPE_AC_SET:
                logic = (Information) container.getComponent("AmountSettingMasterLogic");
                break;
            case TYPE_REMIT_AIM:
                logic = (Information) container.getComponent("RemittancePurposeMasterLogic");
                break;
            default:
                throw new TRuntimeException();
        }
    }

    public List<Object> find(Map map) {
        return logic.find(map);
    }

    public List<Object> findOne(Map map) {
        return logic.findOne(map);
    }

    public String insert(Map map) throws TException {
        return logic.insert(map);
    }

    public String update(Map map) throws TException {
        return logic.update(map);
    }

    public void delete(Map map) {
        logic.delete(map);
    }

}
