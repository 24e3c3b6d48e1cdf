package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.dao.LNRepaymentListDao;
import jp.co.zaltefen.trans.owner.dao.LNRepaymentRateDao;
import jp.co.zaltefen.trans.owner.dao.OW_INTEREST_DTLDao;
import jp.co.zaltefen.trans.owner.dao.OW_REPAYMENT_DTLDao;
import jp.co.zaltefen.trans.owner.dao.RepaymentFixListDao;
import jp.co.zaltefen.trans.owner.entity.OW_INTEREST_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_REPAYMENT_DTL;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * AP名：借入先情報<br>
 * 機能名：返済ロジッククラス
 */
public class LNRepaymentLogicImpl implements LNRepaymentLogic {

    /**
     * コンストラクタ
     * 
     * @param dao LNRepaymentListDao
     * @param dao2 OW_INTEREST_DTLDao
     */
    public LNRepaymentLogicImpl(LNRepaymentListDao dao, OW_INTEREST_DTLDao dao2) {
        this.repaymentListDao = dao;
        this.interestDtlDao = dao2;
    }

    private LNRepaymentListDao repaymentListDao;
    private OW_INTEREST_DTLDao interestDtlDao;
    /**
     * Set by init and read only by updateSrefundInfo, which resets it to null after use. A second
     * call without a new init therefore writes nothing.
     */
    public List listUpdate = null;
    public OW_INTEREST_DTL dto_;

    /**
     * 、返済一覧情報を取得する。
     * 
     * @param dto 検索条件
     * @return ローン情報
     * @throws Exception
     */
    public List getRepaymentList(RepaymentSearchDto dto) throws Exception {

        return repaymentListDao.getRepaymentList(dto);
    }

    /**
     * 、返済利息情報を取得する。
     * 
     * @param vesslCode 会社コード
     * @param loanDataNo ローンデータ番号
     * @return ローン情報
     * @throws Exception 
     */
    public OW_INTEREST_DTL getOWINTERESTDTL(String vesslCode, String loanDataNo) throws Exception {
        return interestDtlDao.getOW_INTEREST_DTL(vesslCode, loanDataNo);
    }

    /**
     * 、返済情報(キー)を取得する。
     * 
     * @param vesslCode 会社コード
     * @param loanDataNo ローンデータ番号
     * @return ローン情報
     * @throws Exception 
     */
    public OW_REPAYMENT_DTL findOWREPAYMENTDTLKey(String vesslCode, String loanDataNo) throws Exception {
        // The repayment DAO is looked up in the S2 container on each call rather than held in a
        // field like the two constructor DAOs.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        OW_REPAYMENT_DTLDao dao = (OW_REPAYMENT_DTLDao) container.getComponent(OW_REPAYMENT_DTLDao.class);
        return dao.getOW_REPAYMENT_DTL(vesslCode, loanDataNo);
    }

    /**
     * 、返済利息情報を取得する。
     * 
     * @param dto 検索条件
     * @return ローン情報
     * @throws Exception
     */
    public RepaymentRateListDto getRepaymentRateList(RepaymentRateSearchDto dto) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        LNRepaymentRateDao lnrepaymentdao = (LNRepaymentRateDao) container.getComponent(LNRepaymentRateDao.class);
        return lnrepaymentdao.getRepaymentRateList(dto);
    }

    /**
     * 、返済利息情報(｛会社コード、ローンデータ番号｝)を更新する。
     * 
     * @param dto 検索条件
     * @throws Exception
     */
    public void update(OW_INTEREST_DTL dto) throws TException, Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        OW_INTEREST_DTLDao interDao = (OW_INTEREST_DTLDao) container.getComponent(OW_INTEREST_DTLDao.class);

        // An update needs an existing row for the company code and loan data number. If there is
        // none, W00081 is thrown with "loanDataNo kaiCode" as its message argument.
        OW_INTEREST_DTL conditionDto = findByKey(dto.getKAI_CODE(), dto.getLOAN_DATA_NO());
        if (conditionDto == null) {
            throw new TException("W00081", new Object[] { dto.getLOAN_DATA_NO() + " "
                + dto.getKAI_CODE() });
        }
        // The input date is copied from the stored row so the original registration date survives,
        // whatever the caller's dto carries. Only UPD_DATE is set to now.
        dto.setINP_DATE(conditionDto.getINP_DATE());
        dto.setUPD_DATE(Util.getCurrentDate());
        interDao.update(dto);
    }

    /**
     * 返済利息情報を取得する。
     * 
     * @param vesslCode 会社コード
     * @param loanDataNo ローンデータ番号
     * @return ローン情報
     * @throws Exception
     */
    public OW_INTEREST_DTL findByKey(String vesslCode, String loanDataNo) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        OW_INTEREST_DTLDao interDao = (OW_INTEREST_DTLDao) container.getComponent(OW_INTEREST_DTLDao.class);
        return interDao.getOW_INTEREST_DTL(vesslCode, loanDataNo);
    }

    /**
     * 、返済利息情報を登録する。
     * 
     * @param dto 検索条件
     * @throws Exception
     * @throws TException
     */
    public void insert(OW_INTEREST_DTL dto) throws TException, Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        OW_INTEREST_DTLDao interDao = (OW_INTEREST_DTLDao) container.getComponent(OW_INTEREST_DTLDao.class);

        OW_INTEREST_DTL conditionDto = findByKey(dto.getKAI_CODE(), dto.getLOAN_DATA_NO());

        // A duplicate key is rejected with W00005 before any write. A new row always gets today as
        // its input date and a null update date.
        if (conditionDto != null) {
            throw new TException("W00005", new Object[] {
                dto.getLOAN_DATA_NO() + " " + dto.getKAI_CODE() });
        }
        dto.setINP_DATE(Util.getCurrentDate());
        dto.setUPD_DATE(null);
        interDao.insert(dto);
    }

    /**
     * 、返済情報を更新する。
     * 
     * @throws Exception
     */
    public void updateSrefundInfo() throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // A null list means nothing was prepared by init, so no delete or insert runs.
        if (listUpdate == null) return;

        OW_REPAYMENT_DTLDao repaymentdao = (OW_REPAYMENT_DTLDao) container.getComponent(OW_REPAYMENT_DTLDao.class);
        OW_REPAYMENT_DTL dtopk = new OW_REPAYMENT_DTL();
        // The list must hold at least one element. The first element alone supplies the KAI_CODE
        // and LOAN_DATA_NO used to find the rows to delete.
        dtopk = (OW_REPAYMENT_DTL) listUpdate.get(0);
        dtopk = findOWREPAYMENTDTLKey(dtopk.getKAI_CODE(), dtopk.getLOAN_DATA_NO());
        // The stored rows are deleted before the inserts, so the list replaces them. When no row
        // exists yet, only the inserts run.
        if (dtopk != null) {
            repaymentdao.delete(dtopk);
        }
        OW_REPAYMENT_DTL dto;
        for (int i = 0; i < listUpdate.size(); i++) {
            dto = (OW_REPAYMENT_DTL) listUpdate.get(i);
            repaymentdao.insert(dto);
        }
        // Cleared so that a repeated call cannot insert the same rows twice.
        listUpdate = null;
    }

    /**
     * 、返済予定一覧情報を取得する。
     * 
     * @param dto 検索条件
     * @return ローン情報
     * @throws Exception
     */
    public List getRepaymentFixList(RepaymentFixSearchDto dto) throws Exception {
        S2Container container = null;

        container = SingletonS2ContainerFactory.getContainer();
        RepaymentFixListDao fixdao = (RepaymentFixListDao) container.getComponent(RepaymentFixListDao.class);
        return fixdao.getRepaymentFixList(dto);
    }

    /*
     * (非 Javadoc)
     * 
     * @see jp.co.zaltefen.trans.owner.logic.loans.LNRepaymentLogic#init(jp.co.zaltefen.trans.owner.entity.OW_INTEREST_DTL,
     * java.util.List)
     */
    public void init(OW_INTEREST_DTL dto, List listUpdate) {
        this.dto_ = dto;
        this.listUpdate = listUpdate;
    }

}
