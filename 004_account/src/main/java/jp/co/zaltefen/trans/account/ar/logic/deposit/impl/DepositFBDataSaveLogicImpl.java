/*
 * Turns parsed bank transfer data into deposit rows and one control row per header block, then
 * inserts them. saveFBData first runs mapping, which fills the instance lists arCtlList and
 * arNyuList, and then runs insertData, which writes those lists out. Each non-empty header takes a
 * fresh capture number from getUtkNO, which also advances the AUTO_CTL counter row. It looks up
 * the bank code with getBankCode and stamps the login company and user on every row. seUserInfo
 * and the DAO setters have to be called before saveFBData, because those fields are read during
 * mapping.
 */
package jp.co.zaltefen.trans.account.ar.logic.deposit.impl;

import java.text.ParseException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.account.ar.dao.AR_CTLDao;
import jp.co.zaltefen.trans.account.ar.dao.AR_NYU_DATDao;
import jp.co.zaltefen.trans.account.ar.dao.ApBankMstDao;
import jp.co.zaltefen.trans.account.ar.entity.AR_CTLDto;
import jp.co.zaltefen.trans.account.ar.entity.AR_NYU_DATDto;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositFBData;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositFBDataDetail;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositFBDataHeader;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositFBDataSaveLogic;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.AUTO_CTLDao;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.AUTO_CTL;

/**
 * FBデータをDBに保存するロジック実装クラス.
 * 
 */
public class DepositFBDataSaveLogicImpl implements DepositFBDataSaveLogic {

    /** 入金データリスト */
    protected List<Object> arNyuList = new LinkedList<Object>();

    /** AR_NYU Dao */
    protected AR_NYU_DATDao arNyuDatDao = null;

    /** コントロールデータリスト */
    protected List<Object> arCtlList = new LinkedList<Object>();

    /** AR_CTL Dao */
    protected AR_CTLDao arCtlDao = null;

    /** AUTODao */
    protected AUTO_CTLDao autodao = null;

    /** 会社ID */
    protected String loginKaiCode = "";

    /** ユーザーID */
    protected String loginUserCode = "";

    /** 銀行検索Dao */
    protected ApBankMstDao apCbkMstDao = null;

    /** 種別 */
    protected String kindCode = "";

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.deposit.DepositFBDataSaveLogic#saveFBData(jp.co.zaltefen.trans.account.ar.logic.deposit.DepositFBData)
     */
    @Override
    public void saveFBData(DepositFBData data) throws Exception {
        // Every capture number and bank lookup happens in mapping, before any deposit or control
        // row is inserted. A ParseException from a bad date therefore stops the work before the
        // insert loops run, but the AUTO_CTL counter may already have been advanced.
        mapping(data);
        insertData();
    }

    /**
     * パラメータValueObjectをDaoにマッピングする.<br>
     * 
     * @param data DepositFBData FBデータ
     * @throws ParseException Exception
     * @throws Exception Exception
     */
    private void mapping(DepositFBData data) throws ParseException, Exception {
        List<Object> headList = new LinkedList<Object>();
        List detailList = new LinkedList<Object>();
        List<Object> list = new LinkedList<Object>();
        headList = data.getListDataHeader();
        detailList = data.getListDataDetail();
        DepositFBDataHeader head = new DepositFBDataHeader();
        DepositFBDataDetail detail = new DepositFBDataDetail();

        AR_CTLDto ctlDto = new AR_CTLDto();
        AR_NYU_DATDto nyuDto = new AR_NYU_DATDto();
        AR_NYU_DATDto nyuDto1 = new AR_NYU_DATDto();

        String utkNO = "";
        String strTemp = "";

        // Both lists are reset here, so a second call on the same instance does not insert the
        // rows built by the first call again.
        arNyuList = new LinkedList<Object>();
        arCtlList = new LinkedList<Object>();

        // ヘッダ毎に処理
        for (int i = 0; i < headList.size(); i++) {
            ctlDto = new AR_CTLDto();
            nyuDto = new AR_NYU_DATDto();
            nyuDto1 = new AR_NYU_DATDto();
            head = (DepositFBDataHeader) headList.get(i);
            // kindCode is kept in a field rather than a local because setNyuDatDetail reads it to
            // choose the amount field for every detail under this header.
            kindCode = head.getKindCode();
            // The detail lists are looked up by the header's index, so detailList must hold at
            // least as many entries as headList, in the same order.
            list = (List<Object>) detailList.get(i);

            // A header with no details is skipped before getUtkNO runs, so it uses no capture
            // number and produces no control row.
            if (list.size() == 0) {
                continue;
            }

            // 取込番号の取得
            utkNO = getUtkNO();

            // The two deposit DTOs and the control DTO share one capture number, which links the
            // control row to every deposit row under the same header.
            nyuDto.setKAI_CODE(loginKaiCode);
            ctlDto.setKAI_CODE(loginKaiCode);
            nyuDto1.setKAI_CODE(loginKaiCode);
            nyuDto.setNYU_UTK_NO(utkNO);
            nyuDto1.setNYU_UTK_NO(utkNO);
            ctlDto.setCNT_NYU_UTK_NO(utkNO);

            // 銀行コード
            nyuDto.setNYU_CBK_CODE(getBankCode(loginKaiCode, head.getBankCode(), head.getBranchCode(), head
                .getDepositKind(), head.getAccountCode()));
            // getBankCode returns null when no master row matches the account number. In that case
            // the null code goes into both the template and the control row.
            nyuDto1.setNYU_CBK_CODE(nyuDto.getNYU_CBK_CODE());
            ctlDto.setCNT_CBK_CODE(nyuDto.getNYU_CBK_CODE());

            // 手数料・消費税
            nyuDto.setNYU_TESU_KIN(Double.parseDouble("0"));
            // nyuDto1 gets the same fixed values as nyuDto because it is the template that
            // copyArNyu reads when it fills the DTO for each later detail line.
            nyuDto1.setNYU_TESU_KIN(Double.parseDouble("0"));
            nyuDto.setNYU_ZEI_KIN(Double.parseDouble("0"));
            nyuDto1.setNYU_ZEI_KIN(Double.parseDouble("0"));

            // 取込日、各区分、取引先コード
            strTemp = DateUtil.toYMDString(Util.getCurrentDate());
            // The current date is turned into a YMD string and parsed back, so the capture date
            // keeps only the day part. INP_DATE, by contrast, takes the current date directly.
            nyuDto.setNYU_TORIKOMI_DATE(DateUtil.toYMDDate(strTemp));
            nyuDto1.setNYU_TORIKOMI_DATE(DateUtil.toYMDDate(strTemp));
            nyuDto.setNYU_KESI_KBN(0);
            nyuDto1.setNYU_KESI_KBN(0);
            nyuDto.setNYU_JOGAI_KBN(0);
            nyuDto1.setNYU_JOGAI_KBN(0);
            nyuDto.setNYU_UPD_KBN(0);
            nyuDto1.setNYU_UPD_KBN(0);
            nyuDto.setNYU_SHR_KBN(0);
            nyuDto1.setNYU_SHR_KBN(0);
            nyuDto.setNYU_TRI_CODE(null);
            nyuDto1.setNYU_TRI_CODE(null);

            // 登録日
            nyuDto.setINP_DATE(Util.getCurrentDate());
            nyuDto1.setINP_DATE(Util.getCurrentDate());
            ctlDto.setINP_DATE(Util.getCurrentDate());

            // 更新日
            nyuDto.setUPD_DATE(null);
            nyuDto1.setUPD_DATE(null);
            ctlDto.setUPD_DATE(null);

            // プログラムID,ユーザーID
            nyuDto.setPRG_ID("AR0070");
            nyuDto1.setPRG_ID("AR0070");
            ctlDto.setPRG_ID("AR0070");
            nyuDto.setUSR_ID(loginUserCode);
            nyuDto1.setUSR_ID(loginUserCode);
            ctlDto.setUSR_ID(loginUserCode);

            // 取込日
            ctlDto.setCNT_TORIKOMI_DATE(Util.getCurrentDate());

            // 伝票日付
            ctlDto.setCNT_DENPYO_DATE(null);

            // ヘッダ情報設定
            ctlDto = setArCtlHead(head, ctlDto);
            // The control DTO is added once per non-empty header, whatever the number of detail
            // lines.
            this.arCtlList.add(ctlDto);

            nyuDto = setNyuDatHead(head, nyuDto);
            // nyuDto1 is never added to arNyuList. It only carries header values such as the kind
            // code and the date range into the copies made for the second and later details.
            nyuDto1 = setNyuDatHead(head, nyuDto1);

            // 明細毎に処理
            for (int j = 0; j < list.size(); j++) {
                detail = (DepositFBDataDetail) list.get(j);
                // Line numbers start at 1 and begin again for each header, so within one capture
                // number they run 1, 2, 3 and so on.
                nyuDto.setNYU_GYO_NO(j + 1);
                nyuDto = setNyuDatDetail(detail, nyuDto);
                arNyuList.add(nyuDto);
                // A new DTO is needed for each detail because arNyuList holds references. If the
                // same object were reused, every entry would end up showing the last detail's
                // values.
                nyuDto = new AR_NYU_DATDto();
                nyuDto = copyArNyu(nyuDto1, nyuDto);
            }
        }
    }

    /**
     * 入金情報コピー.<br>
     * 
     * @param nyuDto1 AR_NYU_DATDto
     * @param nyuDto AR_NYU_DATDto
     * @return AR_NYU_DATDto
     * @throws ParseException 日付パースエラー
     */
    public AR_NYU_DATDto copyArNyu(AR_NYU_DATDto nyuDto1, AR_NYU_DATDto nyuDto) throws ParseException {
        String strTemp = "";

        // The capture number, bank code, fees, kind, code division and the three header dates are
        // copied from the template. The flags, dates and IDs are set again to the same values that
        // mapping uses, and the detail fields and line number are left for the loop to fill.
        nyuDto.setKAI_CODE(loginKaiCode);
        nyuDto.setNYU_UTK_NO(nyuDto1.getNYU_UTK_NO());
        nyuDto.setNYU_CBK_CODE(nyuDto1.getNYU_CBK_CODE());

        nyuDto.setNYU_TESU_KIN(nyuDto1.getNYU_TESU_KIN());
        nyuDto.setNYU_ZEI_KIN(nyuDto1.getNYU_ZEI_KIN());

        // 取込日、各区分、取引先コード
        strTemp = DateUtil.toYMDString(Util.getCurrentDate());
        nyuDto.setNYU_TORIKOMI_DATE(DateUtil.toYMDDate(strTemp));
        nyuDto.setNYU_KESI_KBN(0);
        nyuDto.setNYU_JOGAI_KBN(0);
        nyuDto.setNYU_UPD_KBN(0);
        nyuDto.setNYU_SHR_KBN(0);
        nyuDto.setNYU_TRI_CODE(null);

        // 登録日
        nyuDto.setINP_DATE(Util.getCurrentDate());

        // 更新日
        nyuDto.setUPD_DATE(null);

        // プログラムID,ユーザーID
        nyuDto.setPRG_ID("AR0070");
        nyuDto.setUSR_ID(loginUserCode);

        nyuDto.setNYU_SYU_CODE(nyuDto1.getNYU_SYU_CODE());
        nyuDto.setNYU_CODE_KBN(nyuDto1.getNYU_CODE_KBN());

        nyuDto.setNYU_TOU_DATE(nyuDto1.getNYU_TOU_DATE());
        nyuDto.setNYU_FROM_DATE(nyuDto1.getNYU_FROM_DATE());
        nyuDto.setNYU_END_DATE(nyuDto1.getNYU_END_DATE());

        return nyuDto;
    }

    /**
     * 入金情報セット.<br>
     * 
     * @param head DepositFBDataHeader
     * @param nyuDto AR_NYU_DATDto
     * @return AR_NYU_DATDto
     * @throws ParseException 日付パースエラー
     */
    public AR_NYU_DATDto setNyuDatHead(DepositFBDataHeader head, AR_NYU_DATDto nyuDto) throws ParseException {
        // The kind code and code division are always overwritten. Each date is set only when its
        // string is non-empty, so a blank date leaves the DTO's existing value in place.
        nyuDto.setNYU_SYU_CODE(head.getKindCode());
        nyuDto.setNYU_CODE_KBN(head.getCodeDevision());

        // 作成日付
        if (!Util.isNullOrEmpty(head.getMakeDate())) {
            nyuDto.setNYU_TOU_DATE(DateUtil.toYMDDate(head.getMakeDate()));
        }
        // 引落開始日付
        if (!Util.isNullOrEmpty(head.getAccountBeginDate())) {
            nyuDto.setNYU_FROM_DATE(DateUtil.toYMDDate(head.getAccountBeginDate()));
        }
        // 引落終了日付
        if (!Util.isNullOrEmpty(head.getAccountEndDate())) {
            nyuDto.setNYU_END_DATE(DateUtil.toYMDDate(head.getAccountEndDate()));
        }

        return nyuDto;
    }

    /**
     * 入金情報セット.<br>
     * 
     * @param detail DepositFBDataDetail
     * @param nyuDto AR_NYU_DATDto
     * @return AR_NYU_DATDto
     * @throws ParseException 日付パースエラー
     */
    public AR_NYU_DATDto setNyuDatDetail(DepositFBDataDetail detail, AR_NYU_DATDto nyuDto) throws ParseException {
        // 入金年月日
        if (!Util.isNullOrEmpty(detail.getAccountDate())) {
            // A blank entry date leaves NYU_KANJYO_DATE unset. A malformed one throws
            // ParseException, which ends the whole save.
            nyuDto.setNYU_KANJYO_DATE(DateUtil.toYMDDate(detail.getAccountDate()));
        }
        // 振込金額
        if (kindCode.equals("01")) {
            if (!Util.isNullOrEmpty(detail.getAmount1())) {
                if (detail.getAmount1() != 0) {
                    nyuDto.setNYU_KIN(detail.getAmount1());
                } else {
                    nyuDto.setNYU_KIN(detail.getAmount2());
                }
            }
        } else if (kindCode.equals("03")) {
            if (!Util.isNullOrEmpty(detail.getTransactionAmount())) {
                nyuDto.setNYU_KIN(detail.getTransactionAmount());
            }
        }
        // 振込依頼人コード
        nyuDto.setNYU_IRAI_CODE(detail.getTransferRequseterCode());
        // 振込依頼人名
        nyuDto.setNYU_IRAI_NAME(detail.getTransferRequseterName());
        // 仕向銀行名
        nyuDto.setNYU_SMK_BNK_NAME(detail.getBankName());
        // 仕向支店名
        nyuDto.setNYU_SMK_STN_NAME(detail.getBranchName());

        return nyuDto;
    }

    /**
     * コントロール情報セット.<br>
     * 
     * @param head DepositFBDataHeader
     * @param auDto AR_CTLDto
     * @return AR_CTLDto
     * @throws ParseException 日付パースエラー
     */
    public AR_CTLDto setArCtlHead(DepositFBDataHeader head, AR_CTLDto auDto) throws ParseException {
        // 引落開始日付
        if (!Util.isNullOrEmpty(head.getAccountBeginDate())) {
            // Only the range dates come from the header. The capture number, bank code and audit
            // fields of the control row are set earlier in mapping.
            auDto.setCNT_FROM_DATE(DateUtil.toYMDDate(head.getAccountBeginDate()));
        }
        // 引落終了日付
        if (!Util.isNullOrEmpty(head.getAccountEndDate())) {
            auDto.setCNT_END_DATE(DateUtil.toYMDDate(head.getAccountEndDate()));
        }

        return auDto;
    }

    /**
     * 銀行コードを取得する.<br>
     * 
     * @param kaiCode String
     * @param bankCode String
     * @param branchCode String
     * @param depositKind String
     * @param accountCode String
     * @return String
     */
    public String getBankCode(String kaiCode, String bankCode, String branchCode, String depositKind, String accountCode) {
        // If no row has the account number, no code is returned.
        AP_CBK_MST apCbkMst = new AP_CBK_MST();
        List<Object> list = new LinkedList<Object>();
        // The candidates are narrowed by company, bank, branch and deposit kind, and the account
        // number is then matched in the loop below.
        list = apCbkMstDao.getApBankMstInfoList(kaiCode, bankCode, branchCode, depositKind);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                apCbkMst = (AP_CBK_MST) list.get(i);
                // Master rows with a blank or non-numeric account number are skipped, so they
                // cannot cause a parse error here.
                if (Util.isNullOrEmpty(apCbkMst.getCBK_YKN_NO()) || !Util.isNumber(apCbkMst.getCBK_YKN_NO())) {
                    continue;
                }
                // Both sides are compared as integers, so leading zeros are ignored; for example,
                // "0012345" matches "12345". accountCode itself must parse as an int, and the
                // first matching row wins.
                if (Integer.parseInt(apCbkMst.getCBK_YKN_NO()) == Integer.parseInt(accountCode)) {
                    return apCbkMst.getCBK_CBK_CODE();
                }
            }
        }
        return null;
    }

    /**
     * 取込番号を取得する.<br>
     * 
     * @return String
     */
    public String getUtkNO() {
        // The key is "NYU" plus the year plus a two-digit month, so month 3 gives "…03" and month
        // 11 gives "…11". Because the key changes each month, the counter starts again at 1 in
        // every new month for each company.
        String prifix = "NYU";

        if (DateUtil.getMonth(Util.getCurrentDate()) < 10) {
            prifix = prifix + String.valueOf(DateUtil.getYear(Util.getCurrentDate()))
                + "0"
                + String.valueOf(DateUtil.getMonth(Util.getCurrentDate()));
        } else {
            prifix = prifix + String.valueOf(DateUtil.getYear(Util.getCurrentDate()))
                + String.valueOf(DateUtil.getMonth(Util.getCurrentDate()));
        }

        // One AUTO_CTL row per company and key holds the last number that was issued.
        AUTO_CTL auto = autodao.getAUTO_CTLByKaicodePrifix(loginKaiCode, prifix);
        int lastno = 1;
        AUTO_CTL autoCTL = new AUTO_CTL();
        Date sysDate = Util.getCurrentDate();
        autoCTL.setKAI_CODE(loginKaiCode);
        autoCTL.setPRIFIX(prifix);
        autoCTL.setUPD_DATE(sysDate);
        autoCTL.setUSR_ID(loginUserCode);

        // If a row exists, LAST_NO goes up by one and is updated. Otherwise a new row is inserted
        // with 1, which is also the first number issued.
        if (auto != null) {
            lastno = auto.getLAST_NO() + 1;
            autoCTL.setLAST_NO(lastno);
            autodao.update(autoCTL);
        } else {
            autoCTL.setLAST_NO(lastno);
            autoCTL.setINP_DATE(sysDate);
            autodao.insert(autoCTL);
        }

        String zero = "";
        // This builds the string "0000", which is used as left padding for the sequence number.
        for (int i = 0; i < 4; i++) {
            zero = zero + "0";
        }

        // "0000" plus lastno is passed to rightBX with a width of 4; for example, lastno 7 gives
        // "00007", which becomes "0007".
        String slipNo = prifix + StringUtil.rightBX(zero + lastno, 4);

        // Dropping the first three characters removes "NYU", so the capture number is year plus
        // month plus the four-character sequence.
        slipNo = slipNo.substring(3);

        return slipNo;
    }

    /**
     * <br>
     * データをDBにINSERTする.<br>
     * 
     * @return bool
     * @throws Exception Exception エラー
     */
    public boolean insertData() throws Exception {
        // All deposit rows are inserted before any control rows, each in the order in which
        // mapping added them.
        AR_NYU_DATDto arNyuDto = new AR_NYU_DATDto();
        for (int i = 0; i < arNyuList.size(); i++) {
            arNyuDto = (AR_NYU_DATDto) arNyuList.get(i);
            arNyuDatDao.insert(arNyuDto);
        }

        AR_CTLDto arCtlDto = new AR_CTLDto();
        for (int i = 0; i < arCtlList.size(); i++) {
            arCtlDto = (AR_CTLDto) arCtlList.get(i);
            arCtlDao.insert(arCtlDto);
        }
        // The method returns true whenever it finishes. A failed insert shows up only as an
        // exception from the DAO.
        return true;
    }

    /**
     * 会社コード、ユーザーID、部門コードを設定する.<br>
     * 
     * @param kaiCode String
     * @param userCode String
     * @param depCode String
     */
    @Override
    public void seUserInfo(String kaiCode, String userCode, String depCode) {
        // Only the company and user codes are kept. They stamp every row and form part of the
        // AUTO_CTL key.
        loginKaiCode = kaiCode;
        loginUserCode = userCode;
    }

    /**
     * APCBK_MST Dao
     * 
     * @param apCbkMstDao
     */
    public void setApCbkMstDao(ApBankMstDao apCbkMstDao) {
        // This DAO, like the DAOs in the setters below, must be set before saveFBData, since
        // mapping and insertData call them without null checks.
        this.apCbkMstDao = apCbkMstDao;
    }

    /**
     * AR_NYU_DAT Dao
     * 
     * @param arNyuDatDao
     */
    public void setArNyuDatDao(AR_NYU_DATDao arNyuDatDao) {
        this.arNyuDatDao = arNyuDatDao;
    }

    /**
     * AR_CTL Dao
     * 
     * @param arCtlDao
     */
    public void setArCtlDao(AR_CTLDao arCtlDao) {
        this.arCtlDao = arCtlDao;
    }

    /**
     * AUTO_CTL Dao
     * 
     * @param autodao
     */
    public void setAutodao(AUTO_CTLDao autodao) {
        this.autodao = autodao;
    }
}
