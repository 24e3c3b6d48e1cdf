/*
 * Client-side access point that fetches company and organization data from PCInformationServlet
 * through one shared instance. Each fetch sets a "flag" send value naming the operation, calls
 * request, and on success copies getResult() into a reusable holder. A false request result
 * becomes a TException, and an IOException becomes a TException with code E00009. The compInfo and
 * orgInfo holders are fields of the single instance and are returned on every call, so a later
 * call changes what earlier callers already hold.
 */
package jp.co.zaltefen.trans.account.pc.common.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 会社情報・部門情報取得ユーティリティ
 */
public class PCInformationUtil extends TAppletClientBase {

    /** サーブレット名 */
    private static final String TARGET_SERVLET = "PCInformationServlet";

    /** インスタンス */
    private static PCInformationUtil instance = new PCInformationUtil();

    /** 会社情報データ */
    private PCCompanyInfo compInfo = new PCCompanyInfo();

    /** 部門情報データ */
    private PCOrganizationInfo orgInfo = new PCOrganizationInfo();

    /**
     * インスタンス
     * 
     * @return インスタンス
     */
    public static PCInformationUtil getInstance() {
        return instance;
    }

    /**
     * ER含む会社情報取得
     * @return PCCompanyInfo
     * @throws TException
     */
    public static PCCompanyInfo getPCCompanyInfo() throws TException {
        // Static entry point that delegates to the shared instance, so every caller receives the
        // same PCCompanyInfo object.
        return instance.getPCCompanyInfoNative();

    }

    /**
     * 指定部門情報を取得.
     * 
     * @param mapOrg 部門情報リスト、部門情報取得を判断する区分
     * @return PCOrganizationInfo
     * @throws TException
     */
    public static PCOrganizationInfo getOrganizationInfo(Map<String, Object> mapOrg) throws TException {

        return instance.getOrgnInfoNative(mapOrg);
    }

    /**
     * ER含む会社情報取得.
     * @return ER含む会社情報
     * @throws TException
     */
    private PCCompanyInfo getPCCompanyInfoNative() throws TException {

        try {

            addSendValues("flag", "PCCompanyInfo");

            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }

            // set replaces the holder's whole map, so references returned by earlier calls now
            // show the new values.
            compInfo.set(getResult());
            return compInfo;
        } catch (IOException e) {
            throw new TException(e, "E00009", new Object[0]);
        }
    }

    /**
     * 決算月のリストを取得
     * 
     * @return 決算月のリスト
     * @throws TException
     */
    public List<Integer> getAccountingMonth() throws TException {

        try {
            addSendValues("flag", "GetSettlementMonth");

            if (!request(TARGET_SERVLET)) {
                // Unlike the other two requests, this one builds the TException from getErrorCode
                // rather than getErrorMessage.
                throw new TException(getErrorCode());
            }

            Map result = getResult();
            // The SettlementMonth result is split into strings, and each must parse as an integer.
            // Otherwise a NumberFormatException escapes to the caller, since only IOException is
            // caught here.
            String[] months = StringUtil.toArrayFromHTMLEscapeString((String) result.get("SettlementMonth"));

            List<Integer> monthList = new ArrayList<Integer>(months.length);
            for (int i = 0; i < months.length; i++) {
                monthList.add(Integer.parseInt(months[i]));
            }

            return monthList;
        } catch (IOException e) {
            throw new TException(e, "E00009", new Object[0]);
        }
    }

    /**
     * 指定部門情報を取得.
     * 
     * @param mapOrg 部門情報リスト、部門情報取得を判断する区分
     * @return PCOrganizationInfo
     * @throws TException
     */
    private PCOrganizationInfo getOrgnInfoNative(Map<String, Object> mapOrg) throws TException {

        try {

            addSendValues("flag", "OrganizationInfo");
            // Keys missing from mapOrg are sent through avoidNull. These parameter names are the
            // ones PCInformationServlet.dispatchOrgData reads.
            addSendValues("ORGANIZATION_CODE", Util.avoidNull(mapOrg.get("orgCode"))); // 部門コード
            addSendValues("COMPANY_CODE", Util.avoidNull(mapOrg.get("cmpCode"))); // 会社コード
            addSendValues("HSN_SGM_KBN_1", Util.avoidNull(mapOrg.get("hsnSgmKbn1"))); // 証憑セグメント区分１
            addSendValues("HSN_SGM_KBN_2", Util.avoidNull(mapOrg.get("hsnSgmKbn2"))); // 証憑セグメント区分２
            addSendValues("HSN_SGM_KBN_3", Util.avoidNull(mapOrg.get("hsnSgmKbn3"))); // 証憑セグメント区分３

            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }

            // The result map overwrites every field of orgInfo, which is the same object returned
            // by earlier calls.
            Map<String, String> outMap = super.getResult();
            orgInfo.set(outMap);
            return orgInfo;
        } catch (IOException e) {
            throw new TException(e, "E00009", new Object[0]);
        }
    }

}
