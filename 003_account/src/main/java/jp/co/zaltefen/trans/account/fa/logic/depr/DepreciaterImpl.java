/*
 * Applies per-book depreciation to one fixed asset and persists it. depreciate and
 * cancelDepreciate pick a DepreciationMethod for each book from its current trade's company and
 * asset kind, the asset's acquisition date and the book number. cancelDepreciate first zeroes the
 * twelve monthly amounts of the current trade's year and recomputes the list. saveDepreciation
 * writes only that year's detail rows, updating each or else inserting it, then marks the trade's
 * depreciation status, stamping the user and program IDs set beforehand.
 */
package jp.co.zaltefen.trans.account.fa.logic.depr;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.account.fa.dao.FaDeprDtlDao;
import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprDtl;
import jp.co.zaltefen.trans.account.fa.logic.asset.TradeManager;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 償却計算を行うクラス
 */
public class DepreciaterImpl implements Depreciater {

    /** ユーザID */
    private String userId = null;

    /** プログラムID */
    private String programId = null;

    /**
     * 償却計算・基準データの設定 カレントデータに係る、処理月度のデータのみ取引データの設定値より計算
     * 
     * @param fa
     * @return Fa
     * @throws Exception
     */
    public Fa depreciate(Fa fa) throws Exception {

        for (FaBook book : fa.getFaBookList()) {

            DepreciationMethodFactory dmFactory = new DepreciationMethodFactory();
            // A method is chosen per book, since each book has its own current trade and book
            // number; the same Fa instance passed in is returned.
            DepreciationMethod dm = dmFactory.getDepreciationMethod(
                    book.getCurrentTrade().getKAI_CODE(),
                    book.getCurrentTrade().getASSETKIND_CODE(),
                    fa.getBase().getSYUTOKU_DATE(),
                    book.getBookNo());

            book = dm.depreciate(book);
        }

        return fa;
    }

    /**
     * 償却取消・基準データの設定 カレントデータに係る、処理月度のデータのみの償却をゼロとしてクリア
     * 
     * @param fa
     * @throws Exception
     */
    public void cancelDepreciate(Fa fa) throws Exception {

        DepreciationMethodFactory dmFactory = new DepreciationMethodFactory();

        for (FaBook book : fa.getFaBookList()) {

            int nendo = book.getCurrentTrade().getNENDO();

            for (FaDeprDtl deprDtl : book.getDeprList()) {

                // Only detail rows of the current trade's fiscal year are cleared; rows of other
                // years keep their amounts.
                if (nendo == deprDtl.getNENDO()) {

                    // 償却金額
                    for (int i = 1; i <= 12; i++) {
                        // RironCost for months 1 through 12 of that year is set to zero.
                        deprDtl.setRironCostAt(i, BigDecimal.ZERO);
                    }
                }
            }

            // 償却処理
            DepreciationMethod dm = dmFactory.getDepreciationMethod(
                    book.getCurrentTrade().getKAI_CODE(),
                    book.getCurrentTrade().getASSETKIND_CODE(),
                    fa.getBase().getSYUTOKU_DATE(),
                    book.getBookNo());

            // The list is recomputed from the zeroed amounts for the trade's year and start month
            // TUKIDO_S. This method itself makes no database call; saveDepreciation writes the
            // rows.
            book.setDeprList(dm.setKeijyoAmount(book.getDeprList(),
                    nendo,
                    book.getCurrentTrade().getTUKIDO_S()));
        }
    }

    /**
     * 償却計算結果をDBに設定データを保存する
     * 
     * @param fa
     * @throws Exception
     */
    public void saveDepreciation(Fa fa) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaDeprDtlDao dao = (FaDeprDtlDao) container
            .getComponent(FaDeprDtlDao.class);
        TradeManager tm = (TradeManager) container
            .getComponent(TradeManager.class);

        for (FaBook book : fa.getFaBookList()) {

            int nendo = book.getCurrentTrade().getNENDO();

            for (FaDeprDtl deprDtl : book.getDeprList()) {

                // Rows of other years are not written, so their stored values stay as they are.
                if (nendo == deprDtl.getNENDO()) {

                    // INP_DATE is stamped with the current date even when the row already exists
                    // and is only updated.
                    deprDtl.setINP_DATE(Util.getCurrentDate());
                    deprDtl.setUPD_DATE(Util.getCurrentDate());
                    deprDtl.setUSR_ID(userId);
                    deprDtl.setPRG_ID(programId);

                    // 償却金額の保存（更新）
                    int updateCount = dao.updateData(deprDtl);

                    // No row matched the update, so the row is inserted. This lets the same call
                    // serve both the first save and a later re-save.
                    if (updateCount == 0) {
                        dao.insertData(deprDtl);
                    }
                }
            }

            // 償却の未作成、済みのステータスを変更
            tm.setDeprResult(book.getCurrentTrade());
        }
    }

    /**
     * ユーザIDの設定
     * 
     * @param userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * プログラムIDの設定
     * 
     * @param prgId
     */
    public void setProgramId(String prgId) {
        this.programId = prgId;
    }

}
