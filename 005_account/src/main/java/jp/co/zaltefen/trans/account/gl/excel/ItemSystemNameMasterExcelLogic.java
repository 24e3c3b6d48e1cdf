/*
 * Builds the account system name master workbook for one company and an optional code range. It
 * looks up the query logic from the Seasar2 container, chooses a finder by which range ends are
 * blank, rejects an empty result and returns the bytes of a new layout.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.logic.info.ItemSystemNameMasterLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class ItemSystemNameMasterExcelLogic {

    private String lang = "";

    /**
     * コンストラクタ
     *
     * @param lang 言語(en, jp)
     */
    public ItemSystemNameMasterExcelLogic(String lang) {
        this.lang = lang;
    }

    /**
     * EXCELレポート作成
     *
     * @param kaiCode  会社コード
     * @param beginCode 科目体系コードFROM
     * @param endCode 科目体系コードTO
     * @return byte[]
     * @throws IOException
     * @throws TException
     */
    public byte[] getReport(String kaiCode, String beginCode, String endCode) throws IOException, TException {

        // A new layout is built on every call, so repeated reports never share a sheet.
        ItemSystemNameMasterExcel layout = new ItemSystemNameMasterExcel(this.lang);

        // The query component comes from the singleton S2Container, which must be initialized
        // before this call.
        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemSystemNameMasterLogic logic = (ItemSystemNameMasterLogic)container.getComponent(ItemSystemNameMasterLogic.class);

        List list = null;

        //　入力なし
        if (Util.isNullOrEmpty(beginCode) && Util.isNullOrEmpty(endCode)) {
            // The finder depends on which ends are blank: both blank selects the whole company,
            // only begin blank uses findToKmtCode, only end blank uses findFromKmtCode, and
            // otherwise findBetweenKmtCode applies; for example, beginCode "" with endCode "100"
            // uses findToKmtCode.
            list = logic.findByCompanyCode(kaiCode);
        } else if (Util.isNullOrEmpty(beginCode)) {
            //　開始コードを入力しない
            list = logic.findToKmtCode(kaiCode, endCode);
        } else if (Util.isNullOrEmpty(endCode)) {
            //　終了コードを入力しない
            list = logic.findFromKmtCode(kaiCode, beginCode);
        } else {
            list = logic.findBetweenKmtCode(kaiCode, beginCode, endCode);
        }

        // A null or empty result throws a TException carrying the message ID W00100, so no
        // workbook is produced for an empty range.
        if (list == null || list.size() == 0) {
            throw new TException("W00100");
        }

        layout.createReport(list);

        return layout.getBinary();
    }
}
