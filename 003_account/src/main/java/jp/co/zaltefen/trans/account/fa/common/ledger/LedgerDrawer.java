package jp.co.zaltefen.trans.account.fa.common.ledger;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.StringUtil;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

/**
 * 台帳筋　帳票の描画者. 文書の現在のページへセルの行・線・円・矩形を描く。
 * <p>
 * JClass Page の代替(stubs)には、ページ上の点を指定した描画(文字・線・円・矩形)がない。このため drawText は行を枠のない表として
 * 文書の流れ(JCFlow)へ上から順に書き(点は使えない)、線・円・矩形は描かない。代替に点を指定した描画が加われば、ここで使う。
 */
public class LedgerDrawer {

    /** 台帳の幅(cm): 帳票が設定する枠(A4横)の幅 */
    private static final double LEDGER_WIDTH = 27.7;

    /** 書き込む流れ */
    private JCFlow flow;

    /** 文書 */
    private JCDocument document;

    /**
     * @param document 描画する文書
     */
    public LedgerDrawer(JCDocument document) {
        this.document = document;
        this.flow = new JCFlow(document);
    }

    /**
     * @return 台帳の幅(cm)
     */
    public double getLedgerDoubleWidth() {
        return LEDGER_WIDTH;
    }

    /**
     * セルの行を描く。幅が負のセルは行の残りの幅を取る。
     *
     * @param cellTable セルの行
     * @param point 行の左上(代替では使えない)
     * @throws EndOfFrameException 行が空の枠に入らない場合
     */
    public void drawText(LedgerCellTable cellTable, JCUnit.Point point) throws EndOfFrameException {
        List<LedgerCell> cells = cellTable.getCells();
        if (cells.isEmpty()) {
            return;
        }
        double fixed = 0;
        for (LedgerCell cell : cells) {
            fixed += Math.max(cell.getWidth(), 0);
        }
        JCUnit.Measure[] widths = new JCUnit.Measure[cells.size()];
        for (int i = 0; i < cells.size(); i++) {
            double width = cells.get(i).getWidth();
            widths[i] = new JCUnit.Measure(JCUnit.CM, width < 0 ? Math.max(LEDGER_WIDTH - fixed, 0) : width);
        }
        JCPageTable table = new JCPageTable(document, widths);
        table.setAllBorders(JCDrawStyle.BLANK);
        for (int i = 0; i < cells.size(); i++) {
            table.printToCell(0, i, cells.get(i).getStyle(), cells.get(i).getText());
        }
        flow.print(table);
    }

    /**
     * 文字を描く
     *
     * @param style 文字の書式
     * @param text 文字
     * @param point 左上(代替では使えない)
     * @throws EndOfFrameException 文字が空の枠に入らない場合
     */
    public void drawText(JCTextStyle style, String text, JCUnit.Point point) throws EndOfFrameException {
        LedgerCellTable cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(style, -256.0, text));
        drawText(cellTable, point);
    }

    /**
     * 線を引く(代替には点を指定した線がなく、描かない)
     *
     * @param style 線の書式
     * @param from 始点
     * @param to 終点
     */
    public void drawLine(JCDrawStyle style, JCUnit.Point from, JCUnit.Point to) {
    }

    /**
     * 円を描く(代替には点を指定した円がなく、描かない)
     *
     * @param style 線の書式
     * @param center 中心
     * @param radius 半径
     */
    public void drawCircle(JCDrawStyle style, JCUnit.Point center, JCUnit.Measure radius) {
    }

    /**
     * 矩形を描き、書式の塗り色で塗る(代替には点を指定した矩形がなく、描かない)
     *
     * @param style 線と塗りの書式
     * @param from 左上
     * @param to 右下
     */
    public void drawRectangles(JCDrawStyle style, JCUnit.Point from, JCUnit.Point to) {
    }

    /**
     * 文字列を指定バイト数ずつの行に分ける(全角文字は途中で切らない)。入りきらない分は捨てる。
     *
     * @param text 文字列(null は "")
     * @param bytes 1行のバイト数
     * @param lineCount 行数
     * @return lineCount 個の行(足りない行は "")
     */
    public static List<String> getParagraphString(String text, int bytes, int lineCount) {
        List<String> lines = new ArrayList<String>();
        String rest = text == null ? "" : text;
        for (int i = 0; i < lineCount; i++) {
            String line = StringUtil.leftBX(rest, bytes);
            lines.add(line);
            rest = rest.substring(line.length());
        }
        return lines;
    }
}
