package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.EndOfFrameException;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

/**
 * 出金伝票(仮払)入力 - 帳票ロジッククラス
 */
public class TemporaryPaymentInputReportLogic {

    /**
     * コンストラクタ
     * @param lang 言語
     */
    public TemporaryPaymentInputReportLogic(String lang) {
        this.lang = lang;
    }

    /** 言語 */
    private String lang;

    /** 帳票クラス */
    private TemporaryPaymentInputReport layout;

    /**
     * PDF形式の帳票バイナリデータを返す
     * @param lst
     * @param kmkNames 科目名
     * @param nonAccountingDetailDivs 未計上が可能な計上単位
     * @return byte[]
     * @throws TException
     * @throws EndOfFrameException
     */
    public byte[] getReport(List<ApSlipUnit> lst, String kmkNames, int[] nonAccountingDetailDivs) throws TException,
            EndOfFrameException {

        // A new layout is created per call, so a second call never carries over the previous
        // slips.
        layout = new TemporaryPaymentInputReport(lang);

        // 帳票を作成する
        layout.setDocument(lst, kmkNames, nonAccountingDetailDivs);

        // The binary reflects the document set just above, so setDocument must run first.
        return layout.getBinary();
    }

}
