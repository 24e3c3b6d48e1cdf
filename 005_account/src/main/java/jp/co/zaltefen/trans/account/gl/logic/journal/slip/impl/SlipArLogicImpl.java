/*
 * Reads, locks, unlocks, deletes and prepares print data for A/R slips keyed by company code and
 * slip number. Slip lookups in getSlip, lock and unLock go through findArSwkHdrByKey, which stores
 * each fetched header in the shared arSwkHdr field. getSlip reads that field right after its own
 * lookup. Locking writes 1 and unlocking writes 0 to SWK_SHR_KBN, together with the program and
 * user IDs, through arSwkHdrDao. Deletes use arSwkHdrDaoNew and the inherited detail DAO.
 * findReportByArSwkHdr calls the DAO directly and leaves arSwkHdr untouched.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.gl.dao.ArSwkHdrDao;
import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipArLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipHistoryLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.AR_SWK_HDRDao;
import jp.co.zaltefen.trans.master.entity.AR_SWK_HDR;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * A/R伝票Logic
 */
public class SlipArLogicImpl extends SlipLogicImpl implements SlipArLogic {

    /** A/R伝票ヘッダDao */
    public AR_SWK_HDRDao arSwkHdrDao = null;

    /** A/R伝票ヘッダDaoNew */
    public ArSwkHdrDao arSwkHdrDaoNew = null;

    /** A/Rヘッダ */
    public AR_SWK_HDR arSwkHdr = null;

    /**
     * @param arSwkHdrDao ArSwkHdrDaoを設定
     */
    public void setArSwkHdrDao(AR_SWK_HDRDao arSwkHdrDao) {
        this.arSwkHdrDao = arSwkHdrDao;
    }

    /**
     * @param arSwkHdrDaoNew arSwkHdrDaoNew
     */
    public void setArSwkHdrDaoNew(ArSwkHdrDao arSwkHdrDaoNew) {
        this.arSwkHdrDaoNew = arSwkHdrDaoNew;
    }

    /**
     * 伝票情報の取得(明細部も含む)
     * 
     * @param conditonMap
     * @return Map 伝票情報
     * @throws TException
     */
    @Override
    public Map<String, Object> getSlip(Map conditonMap) throws TException {

        // Gets the header columns under fixed upper-case keys and is then passed to getDetailData,
        // so the header and detail values end up in one map.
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

        // Runs before the lock and before the read. unLock releases the slip named by denNoOld,
        // not denNo, and also runs the program and code lock checks. Each call to unLock or lock
        // replaces arSwkHdr, which is why the header is fetched again below.
        unLock(conditonMap);

        // 修正時伝票をロックする
        if ("modifySlip".equals(flag)) {
            // Only the exact flag "modifySlip" locks the denNo slip. Any other value, null
            // included, reads the slip without locking it.
            lock(conditonMap);
        }

        // 伝票ヘッダ部の取得
        if (findArSwkHdrByKey(kaiCode, slipNumber) == null) {
            // A missing header aborts with W00081 carrying the slip number. In modify mode with a
            // non-empty number, lock has already thrown the same error for a missing slip.
            throw new TException("W00081", new Object[] { slipNumber });
        }
        // These reads depend on the findArSwkHdrByKey call just above having stored the header in
        // arSwkHdr.
        resultMap.put("DEN_DATE", DateUtil.toYMDString(arSwkHdr.getSWK_DEN_DATE()));
        resultMap.put("DEN_NO", arSwkHdr.getSWK_DEN_NO());
        resultMap.put("UPD_CNT", arSwkHdr.getSWK_UPD_CNT());
        resultMap.put("SEI_NO", arSwkHdr.getSWK_SEI_NO());
        resultMap.put("TEK_CODE", arSwkHdr.getSWK_TEK_CODE());
        resultMap.put("TEK", arSwkHdr.getSWK_TEK());
        resultMap.put("KSN_KBN", arSwkHdr.getSWK_KSN_KBN());
        resultMap.put("KMK_CODE", arSwkHdr.getSWK_KMK_CODE());
        resultMap.put("HKM_CODE", arSwkHdr.getSWK_HKM_CODE());
        resultMap.put("UKM_CODE", arSwkHdr.getSWK_UKM_CODE());
        resultMap.put("DEP_CODE", arSwkHdr.getSWK_DEP_CODE());
        resultMap.put("TRI_CODE", arSwkHdr.getSWK_TRI_CODE());
        resultMap.put("KIN", arSwkHdr.getSWK_KIN());
        resultMap.put("DATA_KBN", arSwkHdr.getSWK_DATA_KBN());
        resultMap.put("IN_KIN", arSwkHdr.getSWK_IN_KIN());
        resultMap.put("CUR_CODE", arSwkHdr.getSWK_CUR_CODE());
        resultMap.put("CUR_RATE", arSwkHdr.getSWK_CUR_RATE());
        resultMap.put("TRI_CODE", arSwkHdr.getSWK_TRI_CODE());
        resultMap.put("CBK_CODE", arSwkHdr.getSWK_CBK_CODE());
        resultMap.put("AR_DATE", arSwkHdr.getSWK_AR_DATE());
        resultMap.put("SEI_NO", arSwkHdr.getSWK_SEI_NO());
        resultMap.put("SEI_KBN", arSwkHdr.getSWK_SEI_KBN());
        // The digit count is added only when the slip has a currency code. With a null or empty
        // code, the DEC_KETA_HDR key is absent rather than mapped to null.
        if (!Util.isNullOrEmpty(arSwkHdr.getSWK_CUR_CODE())) {
            resultMap.put("DEC_KETA_HDR", BizUtil.getCurrencyDigit(arSwkHdr.getSWK_CUR_CODE(), kaiCode));
        }
        // The den-syu and data kbn values read from conditonMap are overwritten here, so the
        // detail lookup always uses the values stored on the header.
        densyuCode = arSwkHdr.getSWK_DEN_SYU();
        dataKbn = arSwkHdr.getSWK_DATA_KBN();

        // 伝票明細部の取得
        getDetailData(resultMap, kaiCode, usrCode, prgId, densyuCode, dataKbn);

        return resultMap;
    }

    /**
     * 主キーによるA/Rヘッダデータの取得
     * 
     * @param kaiCode
     * @param swkDenNo
     * @return A/Rヘッダデータ
     */
    @Override
    public AR_SWK_HDR findArSwkHdrByKey(String kaiCode, String swkDenNo) {
        // Null when no row matches. The result, null included, replaces arSwkHdr, so a failed
        // lookup also clears the previously stored header.
        AR_SWK_HDR result = arSwkHdrDao.getAR_SWK_HDRByKaicodeSwkdenno(kaiCode, swkDenNo);
        this.arSwkHdr = result;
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
            // With no slip number there is nothing to lock, and the method returns without a
            // lookup or an update.
            return;
        }
        // 伝票番号による伝票情報を取得
        AR_SWK_HDR entity = findArSwkHdrByKey(kaiCode, slipNumber);
        if (entity == null) {
            throw new TException("W00081", new Object[] { slipNumber });
        }
        // 更新内容の設定
        entity.setSWK_SHR_KBN(1);
        entity.setPRG_ID(prgId);
        entity.setUSR_ID(usrId);

        // 更新処理
        arSwkHdrDao.update(entity);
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
        // Unlike lock, this reads denNoOld, so getSlip can release one slip number and lock
        // another in the same call.
        String slipNumber = (String) conditonMap.get("denNoOld");
        String prgId = (String) conditonMap.get("prgId");
        String usrId = (String) conditonMap.get("usrId");
        // プログラムロックチェック
        BizUtil.isProgramLockOff(kaiCode, "ARKES", prgId, usrId);
        // プログラムロックチェック
        BizUtil.isProgramLockOff(kaiCode, "APKES", prgId, usrId);
        // コードロックのチェック
        BizUtil.isCodeLockOff(kaiCode, usrId, prgId);

        // 伝票番号が存在しない場合は処理しない
        if (Util.isNullOrEmpty(slipNumber)) {
            return;
        }
        // 伝票番号による伝票情報を取得
        AR_SWK_HDR entity = findArSwkHdrByKey(kaiCode, slipNumber);
        if (entity == null) {
            throw new TException("W00081", new Object[] { slipNumber });
        }

        // 更新内容の設定
        entity.setSWK_SHR_KBN(0);
        entity.setPRG_ID(prgId);
        entity.setUSR_ID(usrId);

        // 更新処理
        arSwkHdrDao.update(entity);
    }

    /**
     * 伝票の削除処理
     * 
     * @param kaiCode
     * @param swkDenNo
     */
    @Override
    public void deleteSlip(String kaiCode, String swkDenNo) {

        // 削除前チェック
        super.isDelete(swkDenNo);

        // The history logic is looked up from the Seasar singleton container on each call rather
        // than injected as a field.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipHistoryLogic histlogic = (SlipHistoryLogic) container.getComponent(SlipHistoryLogic.class);

        // The history writes and both deletes repeat once for each company code that
        // pickupDelCompanys returns for this slip number. Within each pass, the header and detail
        // history inserts run before that company's header and detail rows are deleted. An empty
        // result deletes nothing.
        for (String kaiCode2 : pickupDelCompanys(kaiCode, swkDenNo)) {
            // 削除履歴テーブルのデータ作成
            histlogic.insertArSwkDelHdr(kaiCode2, swkDenNo);
            histlogic.insertSwkDelDtl(kaiCode2, swkDenNo);
            // A/Rヘッダ情報の削除
            arSwkHdrDaoNew.deleteArSwkHdrEntity(kaiCode2, swkDenNo);
            // 仕訳明細の削除
            swkDtlDaoNew.deleteSwkDtlEntity(kaiCode2, swkDenNo);
        }

    }

    /**
     * 仕訳明細テーブルの削除履歴データを作成する
     * 
     * @param kaiCode
     * @param swkDenNo 伝票番号
     */
    @Override
    public void insertDelDtl(String kaiCode, String swkDenNo) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipHistoryLogic histlogic = (SlipHistoryLogic) container.getComponent(SlipHistoryLogic.class);

        // Writes detail deletion history for each company code from pickupDelCompanys, using the
        // same slip number every time. Nothing is deleted here.
        for (String kaiCode2 : pickupDelCompanys(kaiCode, swkDenNo)) {
            histlogic.insertDelDtl(kaiCode2, swkDenNo);
        }
    }

    /**
     * A/Rヘッダから帳票印刷処理用のレコードを取得する．
     * 
     * @param kaiCode
     * @param strDenNo
     * @param lang 言語コード
     * @return 帳票印刷用のレコードのMap
     */
    @Override
    public Map<String, String> findReportByArSwkHdr(String kaiCode, String strDenNo, String lang) {
        // The item lookup logic comes from the singleton container. The header below is read
        // straight from arSwkHdrDao, so arSwkHdr keeps whatever it held before.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic itemLogic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // 印刷用データを格納するMap
        Map<String, String> resultMap = new TreeMap<String, String>();
        // 伝票番号
        resultMap.put("swkDenNo", strDenNo);
        // 会社名
        resultMap.put("kaiNameS", itemLogic.getKaiName(kaiCode));

        // データ取得
        // 1.A/Rヘッダ
        AR_SWK_HDR swkHdr = arSwkHdrDao.getAR_SWK_HDRByKaicodeSwkdenno(kaiCode, strDenNo);
        // With no header, the returned map holds just swkDenNo and kaiNameS. Every other key is
        // added only inside this branch.
        if (swkHdr != null) {
            // ItemLogic用条件Map
            Map<String, String> conditonMap = new TreeMap<String, String>();
            // One condition map is reused for every item lookup and only grows: kaiCode and
            // slipDate first, then depCode, employeeCode and triCode when present. For example,
            // getTriNameS also receives depCode and employeeCode if the slip had them.
            conditonMap.put("kaiCode", kaiCode);
            // 伝票日付
            conditonMap.put("slipDate", DateUtil.toYMDHMSString(swkHdr.getSWK_DEN_DATE()));
            // 伝票日付
            resultMap.put("swkDenDate", DateUtil.toYMDString(swkHdr.getSWK_DEN_DATE()));
            // 依頼部門コード
            String strDepCode = Util.avoidNull(swkHdr.getSWK_IRAI_DEP_CODE());
            resultMap.put("swkIraiDepCode", strDepCode);
            // 部門名称
            if (!Util.isNullOrEmpty(strDepCode)) {
                conditonMap.put("depCode", strDepCode);
                resultMap.put("DepNameS", itemLogic.getDepInfo(conditonMap));
            }
            // 会社コード
            String strKaiCode = Util.avoidNull(swkHdr.getKAI_CODE());
            resultMap.put("kaiCode", strKaiCode);
            // 会社名称
            if (!Util.isNullOrEmpty(strKaiCode)) {
                // DepNameS1 holds the name of the header's own company code, fetched with
                // getKaiName like kaiNameS, not a department name.
                resultMap.put("DepNameS1", itemLogic.getKaiName(strKaiCode));
            }
            // 更新回数
            resultMap.put("swkUpdCnt", String.valueOf(swkHdr.getSWK_UPD_CNT()));
            // 依頼者コード
            String strEmpCode = Util.avoidNull(swkHdr.getSWK_IRAI_EMP_CODE());
            resultMap.put("swkIraiEmpCode", strEmpCode);
            // 依頼者名
            if (!Util.isNullOrEmpty(strEmpCode)) {
                conditonMap.put("employeeCode", strEmpCode);

                resultMap.put("empNameS", itemLogic.getEmpName(conditonMap));
            }
            // 通貨コード
            resultMap.put("swkCurCode", swkHdr.getSWK_CUR_CODE());
            // 通貨レート
            resultMap.put("swkCurRate", Util.avoidNull(swkHdr.getSWK_CUR_RATE()));
            // 本位金額
            resultMap.put("swkInKin", Util.avoidNull(swkHdr.getSWK_IN_KIN()));
            // 外貨金額
            resultMap.put("swkKin", Util.avoidNull(swkHdr.getSWK_KIN()));
            // 基軸通貨コード
            String curCode = BizUtil.getBaseCurrency(kaiCode);
            // baseDecbeta is the digit count of the company's base currency. baseDecbet and
            // swkDecKeta are both computed from the slip's own currency code.
            resultMap.put("baseCurrency", curCode);
            // 基軸通貨小数点
            resultMap.put("baseDecbeta", Util.avoidNull(BizUtil.getCurrencyDigit(curCode, kaiCode)));
            // 通貨小数点
            resultMap.put("baseDecbet", Util.avoidNull(BizUtil.getCurrencyDigit(swkHdr.getSWK_CUR_CODE(), kaiCode)));
            // 請求書番号
            resultMap.put("swkSeiNo", swkHdr.getSWK_SEI_NO());
            // 摘要コード
            resultMap.put("swkTekCode", swkHdr.getSWK_TEK_CODE());
            // 摘要
            resultMap.put("swkTek", swkHdr.getSWK_TEK());
            // 小数点
            resultMap.put("swkDecKeta", Util.avoidNull(BizUtil.getCurrencyDigit(swkHdr.getSWK_CUR_CODE(), kaiCode)));
            // データ区分
            resultMap.put("dataKbn", swkHdr.getSWK_DATA_KBN());
            // 取引先コード
            String strTriCode = Util.avoidNull(swkHdr.getSWK_TRI_CODE());
            resultMap.put("swkTriCode", strTriCode);
            // 取引先名称
            if (!Util.isNullOrEmpty(strTriCode)) {
                conditonMap.put("triCode", strTriCode);
                resultMap.put("triNameS", itemLogic.getTriNameS(conditonMap));
            }
            // A/R計上日
            resultMap.put("swkArDate", DateUtil.toYMDString(swkHdr.getSWK_AR_DATE()));
            // 口座名
            String swkCbkCode = Util.avoidNull(swkHdr.getSWK_CBK_CODE());
            // The bank lookup uses the header's company code rather than the kaiCode argument, and
            // it runs even when the slip has no bank code.
            String huriname = itemLogic.bankInfo(strKaiCode, swkCbkCode, lang);
            resultMap.put("huriname", huriname);
            // 伝種区分
            resultMap.put("denSyu", Util.avoidNull(swkHdr.getSWK_DEN_SYU()));
        }
        return resultMap;
    }
}
