package jp.co.zaltefen.trans.agency.hb.logic.report;

import java.io.IOException;

/**
 * Excel帳票のインターフェース
 *
 */
public interface ExcelLayout {
    
    /**
     * 帳票のバイナリを取得します
     * @return バイナリ
     * @throws IOException
     */
    public byte[] getBinary() throws IOException;
}
