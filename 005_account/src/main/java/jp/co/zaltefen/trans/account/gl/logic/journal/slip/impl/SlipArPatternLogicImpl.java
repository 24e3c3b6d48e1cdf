/*
 * Reads, locks, unlocks and deletes A/R slip patterns keyed by company code and pattern number.
 * findArSwkPtnHdrByKey reads through arSwkPtnHdrDaoNew and stores each result in the shared
 * arSwkPtnHdr field, which getSlipPattern reads after its own lookup. lock and unLock write the
 * share flag, 1 and 0 respectively, with the program and user IDs through arSwkPtnHdrDao.
 * getSlipPattern unlocks denNoOld, locks denNo only in modifySlip mode, and then fetches denNo
 * again before copying the header columns.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.ArSwkPtnHdrDao;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipArPatternLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipHistoryLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.AR_SWK_PTN_HDRDao;
import jp.co.zaltefen.trans.master.entity.AR_SWK_PTN_HDR;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Every W00081 raised in this class passes kaiCode as the message argument, where the A/R slip
 * logic passes the slip number.
 */
public class SlipArPatternLogicImpl extends SlipPatternLogicImpl implements SlipArPatternLogic {

    /** A/R伝票パターンヘッダDao(更新用) */
    public AR_SWK_PTN_HDRDao arSwkPtnHdrDao = null;

    /** A/R伝票パターンヘッダDao */
    public ArSwkPtnHdrDao arSwkPtnHdrDaoNew = null;

    /** A/R伝票パターンヘッダ */
    public AR_SWK_PTN_HDR arSwkPtnHdr = null;

    /**
     * @param arSwkPtnHdrDao arSwkPtnHdrDao を設定
     */
    public void setArSwkPtnHdrDao(AR_SWK_PTN_HDRDao arSwkPtnHdrDao) {
        this.arSwkPtnHdrDao = arSwkPtnHdrDao;
    }

    /**
     * @param arSwkPtnHdrDaoNew arSwkPtnHdrDaoNew
     */
    public void setArSwkPtnHdrDaoNew(ArSwkPtnHdrDao arSwkPtnHdrDaoNew) {
        this.arSwkPtnHdrDaoNew = arSwkPtnHdrDaoNew;
    }

    /**
     * 伝票情報の取得(明細部も含む)
     * 
     * @param conditonMap
     * @return Map 伝票情報
     * @throws TException
     */
    @Override
    public Map<String, Object> getSlipPattern(Map conditonMap) throws TException {
        // Gets the pattern header columns under the same keys the A/R slip read uses, then is
        // passed to getDetailData for the detail part.
        Map<String, Object> resultMap = new HashMap<String, Object>();
        // 会社コード
        String kaiCode = (String) conditonMap.get("kaiCode");
        // ユーザーコード
        String usrCode = (String) conditonMap.get("usrId");
        // プログラムID
        String prgId = (String) conditonMap.get("prgId");
        // 伝票番号
        String slipNumber = (String) conditonMap.get("denNo");
        // 処理モード
        String flag = (String) conditonMap.get("flag");
        // 伝種区分
        String densyuCode = (String) conditonMap.get("densyuCode");
        // データ区分
        String dataKbn = (String) conditonMap.get("dataKbn");

        // Releases the denNoOld pattern before an optional lock of denNo. Unlike the A/R slip
        // unLock, no program or code lock checks run here. Both calls replace arSwkPtnHdr, hence
        // the fresh lookup below.
        unLock(conditonMap);

        // 修正時伝票をロックする
        if ("modifySlip".equals(flag)) {
            // Only the exact flag "modifySlip" locks. A null or any other flag reads without
            // locking.
            lock(conditonMap);
        }

        // 伝票番号によるA/R伝票パターンヘッダの取得
        if (findArSwkPtnHdrByKey(kaiCode, slipNumber) == null) {
            // A missing pattern stops with W00081. The reads of arSwkPtnHdr that follow rely on
            // this lookup having just stored the header.
            throw new TException("W00081", new Object[] { kaiCode });
        }
        // 伝票日付
        resultMap.put("DEN_DATE", DateUtil.toYMDString(arSwkPtnHdr.getSWK_DEN_DATE()));
        // 伝票番号
        resultMap.put("DEN_NO", arSwkPtnHdr.getSWK_DEN_NO());
        // 更新回数
        resultMap.put("UPD_CNT", arSwkPtnHdr.getSWK_UPD_CNT());
        // 請求書番号
        resultMap.put("SEI_NO", arSwkPtnHdr.getSWK_SEI_NO());
        // 摘要コード
        resultMap.put("TEK_CODE", arSwkPtnHdr.getSWK_TEK_CODE());
        // 摘要
        resultMap.put("TEK", arSwkPtnHdr.getSWK_TEK());
        // 決算区分
        resultMap.put("KSN_KBN", arSwkPtnHdr.getSWK_KSN_KBN());
        // 科目
        resultMap.put("KMK_CODE", arSwkPtnHdr.getSWK_KMK_CODE());
        // 補助科目
        resultMap.put("HKM_CODE", arSwkPtnHdr.getSWK_HKM_CODE());
        // 内訳科目
        resultMap.put("UKM_CODE", arSwkPtnHdr.getSWK_UKM_CODE());
        // 部門
        resultMap.put("DEP_CODE", arSwkPtnHdr.getSWK_DEP_CODE());
        // 取引先コード
        resultMap.put("TRI_CODE", arSwkPtnHdr.getSWK_TRI_CODE());
        // 外貨金額
        resultMap.put("KIN", arSwkPtnHdr.getSWK_KIN());
        // データ区分
        resultMap.put("DATA_KBN", arSwkPtnHdr.getSWK_DATA_KBN());
        // 本位金額
        resultMap.put("IN_KIN", arSwkPtnHdr.getSWK_IN_KIN());
        // 通貨
        resultMap.put("CUR_CODE", arSwkPtnHdr.getSWK_CUR_CODE());
        // 通貨レート
        resultMap.put("CUR_RATE", arSwkPtnHdr.getSWK_CUR_RATE());
        // 取引先
        resultMap.put("TRI_CODE", arSwkPtnHdr.getSWK_TRI_CODE());
        // 振込口座
        resultMap.put("CBK_CODE", arSwkPtnHdr.getSWK_CBK_CODE());
        // 計上日
        resultMap.put("AR_DATE", arSwkPtnHdr.getSWK_AR_DATE());
        // 請求No
        resultMap.put("SEI_NO", arSwkPtnHdr.getSWK_SEI_NO());
        // 請求区分
        resultMap.put("SEI_KBN", arSwkPtnHdr.getSWK_SEI_KBN());
        // 通貨コードが存在する場合
        if (!Util.isNullOrEmpty(arSwkPtnHdr.getSWK_CUR_CODE())) {
            // ヘッダ部少数点桁数
            resultMap.put("DEC_KETA_HDR", BizUtil.getCurrencyDigit(arSwkPtnHdr.getSWK_CUR_CODE(), kaiCode));
        }
        // The den-syu and data kbn passed in conditonMap are replaced by the header's values, so
        // getDetailData always sees the stored ones.
        densyuCode = arSwkPtnHdr.getSWK_DEN_SYU();

        dataKbn = arSwkPtnHdr.getSWK_DATA_KBN();

        // 伝票明細部の取得
        getDetailData(resultMap, kaiCode, usrCode, prgId, densyuCode, dataKbn);

        return resultMap;
    }

    /**
     * 主キーによるA/R伝票パターンヘッダデータの取得
     * 
     * @param kaiCode
     * @param swkDenNo
     * @return A/R伝票パターンヘッダデータ
     */
    @Override
    public AR_SWK_PTN_HDR findArSwkPtnHdrByKey(String kaiCode, String swkDenNo) {
        // Null when no row matches. The result, null included, overwrites arSwkPtnHdr.
        AR_SWK_PTN_HDR result = arSwkPtnHdrDaoNew.getArSwkPtnHdrBykaiCodeswkDenNo(kaiCode, swkDenNo);
        this.arSwkPtnHdr = result;
        return result;
    }

    /**
     * 伝票のロック処理
     * 
     * @param conditonMap
     * @throws TException
     */
    @Override
    public void lock(Map conditonMap) throws TException {
        String kaiCode = (String) conditonMap.get("kaiCode");
        String slipNumber = (String) conditonMap.get("denNo");
        String prgId = (String) conditonMap.get("prgId");
        String usrId = (String) conditonMap.get("usrId");

        // 伝票番号が存在しない場合は処理しない
        if (Util.isNullOrEmpty(slipNumber)) {
            // With no pattern number there is no lookup and no update.
            return;
        }
        // 伝票番号による伝票情報を取得
        AR_SWK_PTN_HDR entity = findArSwkPtnHdrByKey(kaiCode, slipNumber);
        if (entity == null) {
            throw new TException("W00081", new Object[] { kaiCode });
        }
        // 更新内容の設定
        entity.setSWK_SHR_KBN(1);
        entity.setPRG_ID(prgId);
        entity.setUSR_ID(usrId);

        // 更新処理
        arSwkPtnHdrDao.update(entity);
    }

    /**
     * 伝票のアンロック処理
     * 
     * @param conditonMap
     * @throws TException
     */
    @Override
    public void unLock(Map conditonMap) throws TException {
        String kaiCode = (String) conditonMap.get("kaiCode");
        // Reads denNoOld rather than denNo, letting getSlipPattern release one pattern number and
        // lock another in a single call.
        String slipNumber = (String) conditonMap.get("denNoOld");
        String prgId = (String) conditonMap.get("prgId");
        String usrId = (String) conditonMap.get("usrId");

        // 伝票番号が存在しない場合は処理しない
        if (Util.isNullOrEmpty(slipNumber)) {
            return;
        }
        // 伝票番号による伝票情報を取得
        AR_SWK_PTN_HDR entity = findArSwkPtnHdrByKey(kaiCode, slipNumber);
        if (entity == null) {
            throw new TException("W00081", new Object[] { kaiCode });
        }

        // 更新内容の設定
        entity.setSWK_SHR_KBN(0);
        entity.setPRG_ID(prgId);
        entity.setUSR_ID(usrId);

        // 更新処理
        arSwkPtnHdrDao.update(entity);
    }

    /**
     * 伝票の削除処理
     * 
     * @param kaiCode
     * @param swkDenNo
     */
    @Override
    public void deleteSlipPattern(String kaiCode, String swkDenNo) {

        // Unlike deleteSlip, there is no isDelete check and no loop over company codes. History is
        // written once, for the given company only, before the pattern rows are removed.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipHistoryLogic histlogic = (SlipHistoryLogic) container.getComponent(SlipHistoryLogic.class);

        // 削除履歴テーブルのデータ作成
        histlogic.insertArSwkDelHdr(kaiCode, swkDenNo);
        histlogic.insertSwkDelDtl(kaiCode, swkDenNo);

        // A/R伝票パターンヘッダ・明細情報の削除
        arSwkPtnHdrDaoNew.deleteArSwkPtnHdr(kaiCode, swkDenNo);
        arSwkPtnHdrDaoNew.deleteSwkPtnDtl(kaiCode, swkDenNo);
    }

}
