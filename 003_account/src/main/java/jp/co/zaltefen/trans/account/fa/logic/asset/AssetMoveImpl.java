/*
 * Records fixed-asset moves as trades in each book of an asset, using BigDecimal share arithmetic.
 * moveFaFrom loads the stored asset through FaManager, writes a move-from trade per book that
 * lowers cost and scales the remaining amounts by the moved share, and hands each trade to
 * TradeManager. moveFaPartTo builds a new sub asset whose move-to trades take the difference
 * between the stored current trade and the one before it, and registers it through FaManager.
 * moveFaAllTo instead writes move-to trades onto the stored asset itself. Components come from the
 * Seasar2 singleton container on each call, and the userId and programId set through the setters
 * are stamped on the trades written.
 */
package jp.co.zaltefen.trans.account.fa.logic.asset;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaBaseDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeSubDtl;
import jp.co.zaltefen.trans.account.fa.logic.close.FaCloseManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaManager;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資産移動処理の実装クラス<br>
 * 部分移動、全部移動、移動伝票取消を行う。<br>
 * 
 * 資産移動について<br>
 * 
 * 資産移動の方式は大きく2通りにわかれる<br>
 * 1.部分移動<br>
 * 一部の取得原価を移動する。<br>
 * 2.全部移動<br>
 * 資産全体を移動させる。<br>
 * 
 */
public class AssetMoveImpl implements AssetMove {

    /**
     * ユーザーID
     */
    protected String userId = null;

    /**
     * プログラムID
     */
    protected String programId = null;

    /**
     * 移動元の資産移動
     * 
     * @param fa
     * @return Fa
     * @throws Exception
     */
    @Override
    public Fa moveFaFrom(Fa fa) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        FaManager fm = (FaManager) container.getComponent(FaManager.class);

        // The stored asset is looked up by the company code, asset number and sub number of the
        // input. Its books drive the loop below, and each book number is then looked up in the
        // input fa, so the input must carry the same books.
        Fa preFa = fm.getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase()
            .getASSET_SUB_NO());

        // Digit count of the company's base currency. Each share helper below passes its scaled
        // amount through DecimalUtil.roundNum with this value.
        int keyCurrencyDecimalPoint = BizUtil.getBaseCurrencyDigit(fa.getBase().getKAI_CODE());

        // 取得価額・資産種類・部門・補助科目の比較
        // 変更があるばあいはtrueが返ってくる。
        boolean isIncDec = isIncDec(fa, preFa);

        // TradeManager gets the ids before it issues the trade number and collects the trades.
        TradeManager tradeManager = (TradeManager) container.getComponent(TradeManager.class);
        tradeManager.setUserId(this.userId);
        tradeManager.setProgramId(this.programId);

        // One trade number is issued per call, and the move-from trade of every book carries it.
        String tradeNo = tradeManager.getTradeNo(fa.getBase().getKAI_CODE());

        FaCloseManager cm = (FaCloseManager) container.getComponent(FaCloseManager.class);

        // 各帳簿の取引を作成
        for (FaBook book : preFa.getFaBookList()) {

            // currentTrade holds the values entered for the move, and preTrade the latest trade
            // already stored for the same book. The new trade mixes the two field by field.
            FaTradeDtl currentTrade = fa.getBookByBookNo(book.getBookNo()).getCurrentTrade();

            FaTradeDtl preTrade = book.getCurrentTrade();

            // 各帳簿の取引を作成
            FaTradeDtl trade = new FaTradeDtl();
            // Identity fields come from the stored trade, so the move-from trade stays on the
            // source asset's number and sub number.
            trade.setKAI_CODE(preTrade.getKAI_CODE());
            trade.setTRADE_NO(tradeNo);
            trade.setBOOK_NO(book.getBookNo());
            trade.setASSET_NO(preTrade.getASSET_NO());
            trade.setASSET_SUB_NO(preTrade.getASSET_SUB_NO());
            trade.setDEP_CODE(preTrade.getDEP_CODE());
            trade.setNENDO(cm.getCurrentNendo(fa.getBase().getKAI_CODE())); // 期首年度
            trade.setTUKIDO_T(cm.getTukido(fa.getBase().getKAI_CODE(), currentTrade.getTRANSACT_DATE())); // 当月度
            trade.setTUKIDO_S(cm.getCurrentTukido(fa.getBase().getKAI_CODE()));// 進行月度
            trade.setTRANSACT_DATE(currentTrade.getTRANSACT_DATE());
            trade.setTRANSACT_KBN(FaConst.TRADE_MOVE_FROM);
            trade.setDEL_KBN(FaConst.TRADE_DEL_KBN_NORMAL);
            trade.setASSETKIND_CODE(preTrade.getASSETKIND_CODE());
            trade.setESTIMATED_LIFE(preTrade.getESTIMATED_LIFE());

            // 変更があった場合のみ変更後の値設定
            if (isIncDec) {
                // 減少額を設定
                trade.setDEC_SYUTOKU_COST(currentTrade.getDEC_SYUTOKU_COST());
                trade.setDEC_BOKA_COST(currentTrade.getDEC_BOKA_COST());
                // getIncBeginCost returns the begin book value share already negated. With current
                // cost 1000, decrease 300 and begin book value 800, the rate is 0.3 and the value
                // written is -240.
                trade.setINC_BEGIN_BOKA_COST(getIncBeginCost(book.getCurrentCost(),
                    currentTrade.getDEC_SYUTOKU_COST(),
                    book.getBeginBokaCostPartOfCurrentCost(),
                    keyCurrencyDecimalPoint));

                // Quantity is stored with its sign flipped, so an entered 5 becomes -5. A null
                // quantity leaves the field unset.
                if (currentTrade.getQUANTITY() != null) {
                    trade.setQUANTITY(currentTrade.getQUANTITY().multiply(new BigDecimal("-1")));
                }
            } else {

                // 変更がない場合は減少も0
                trade.setDEC_SYUTOKU_COST(BigDecimal.ZERO);
                trade.setDEC_BOKA_COST(BigDecimal.ZERO);
                trade.setINC_BEGIN_BOKA_COST(BigDecimal.ZERO);
                // With no change every decrease is zero. The share helpers below then read that
                // zero as the decrease, giving a rate of 0, so every scaled amount is carried over
                // whole.
                trade.setDEN_NO("NOTISSUE");
            }

            trade.setCITY_CODE(preTrade.getCITY_CODE());
            trade.setBUY_TRI_CODE(preTrade.getBUY_TRI_CODE());
            trade.setTEK_CODE(currentTrade.getTEK_CODE());
            trade.setTEK(currentTrade.getTEK());

            // 会計帳簿の場合
            if (FaConst.ACCOUNT_BOOK_NO == book.getBookNo()) {

                // Depreciation rate, value, impairment and salvage amounts are written only on the
                // account book, and other books skip them.
                trade.setDEPR_RATE(preTrade.getDEPR_RATE());

                if (preTrade.getVALUE_AMOUNT() != null) {
                    // getValue returns what is left after the move, not the moved part. Value 500
                    // with current cost 1000 and decrease 300 gives 500 − 150 = 350. The rate uses
                    // trade's own decrease, which is zero when isIncDec is false.
                    trade.setVALUE_AMOUNT(getValue(book.getCurrentCost(),
                        trade.getDEC_SYUTOKU_COST(),
                        preTrade.getVALUE_AMOUNT(),
                        keyCurrencyDecimalPoint));
                }

                // Accumulated impairment is read at the trade's current month. A null or zero sum
                // leaves DEC_GENSON_COST unset. Unlike the remainders around it, this field holds
                // the moved part, because getDecGensonAmount does not subtract.
                BigDecimal ltdGensonAmount = book.getLtdGensonAmount(trade.getTUKIDO_T());

                if (ltdGensonAmount != null && ltdGensonAmount.compareTo(BigDecimal.ZERO) != 0) {
                    trade.setDEC_GENSON_COST(getDecGensonAmount(book.getCurrentCost(),
                        trade.getDEC_SYUTOKU_COST(),
                        ltdGensonAmount,
                        keyCurrencyDecimalPoint));
                }

                if (preTrade.getSALVAGE_AMOUNT() != null) {
                    trade.setSALVAGE_AMOUNT(getValue(book.getCurrentCost(),
                        trade.getDEC_SYUTOKU_COST(),
                        preTrade.getSALVAGE_AMOUNT(),
                        keyCurrencyDecimalPoint));
                }
            }

            // REV_COST, CHANGE_BEGIN_BOKA_COST and SINKOKU_VALUE_AMOUNT are written for every
            // book, each reduced to the remainder the same way as value. A null on the stored
            // trade leaves the field unset. Each helper divides by book.getCurrentCost(), so a
            // zero current cost throws ArithmeticException.
            if (preTrade.getREV_COST() != null) {
                trade.setREV_COST(getRevCost(book.getCurrentCost(),
                    trade.getDEC_SYUTOKU_COST(),
                    preTrade.getREV_COST(),
                    keyCurrencyDecimalPoint));
            }

            // 改定事項はそのまま設定
            trade.setCHANGE_ESTIMATED_LIFE(preTrade.getCHANGE_ESTIMATED_LIFE());

            if (preTrade.getCHANGE_BEGIN_BOKA_COST() != null) {
                trade.setCHANGE_BEGIN_BOKA_COST(getChangeBeginBokaCost(book.getCurrentCost(),
                    trade.getDEC_SYUTOKU_COST(),
                    preTrade.getCHANGE_BEGIN_BOKA_COST(),
                    keyCurrencyDecimalPoint));
            }

            if (preTrade.getSINKOKU_VALUE_AMOUNT() != null) {
                trade.setSINKOKU_VALUE_AMOUNT(getSinkokuValueAmount(book.getCurrentCost(),
                    trade.getDEC_SYUTOKU_COST(),
                    preTrade.getSINKOKU_VALUE_AMOUNT(),
                    keyCurrencyDecimalPoint));
            }

            trade.setINP_DATE(Util.getCurrentDate());
            trade.setPRG_ID(this.programId);
            trade.setUSR_ID(this.userId);

            // 取引詳細の設定
            for (FaTradeSubDtl subTrade : preTrade.getTradeSubDtlList()) {
                // The setters act on the elements of preTrade's sub-detail list, giving them the
                // new trade number, a fresh input date and a cleared update date before they are
                // attached to the new trade.
                subTrade.setTRADE_NO(tradeNo);
                subTrade.setINP_DATE(Util.getCurrentDate());
                subTrade.setUPD_DATE(null);
                subTrade.setPRG_ID(this.programId);
                subTrade.setUSR_ID(this.userId);

                // 取引に追加
                trade.addFaTradeSubDtl(subTrade);
            }

            // 資産の帳簿に追加
            book.addTrade(trade);

            // 取引マネージャに追加
            tradeManager.addTrade(trade);
        }

        // Returns the input fa. The new trades were added to the books of the stored asset loaded
        // above, not to fa.
        return fa;
    }

    /**
     * 資産移動処理。一部移動と全部移動がある。
     * 
     * @param fa
     * @param isAll
     * @return 移動後Fa
     * @throws Exception
     */
    @Override
    public Fa moveFaTo(Fa fa, boolean isAll) throws Exception {

        // True writes move-to trades on the stored asset; false creates a new sub asset from the
        // moved share.
        if (isAll) {
            return moveFaAllTo(fa);

        } else {
            return moveFaPartTo(fa);
        }
    }

    /**
     * 部分移動
     * 
     * @param fa
     * @return Fa
     * @throws Exception
     */
    public Fa moveFaPartTo(Fa fa) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        FaManager fm = (FaManager) container.getComponent(FaManager.class);
        // The ids are passed to FaManager here, and that manager also performs the registration
        // through entryNewFa at the end.
        fm.setUserId(this.userId);
        fm.setProgramId(this.programId);

        // The stored asset must be loaded before base is changed below, because the lookup key
        // includes ASSET_SUB_NO, which is then set to null.
        Fa preFa = fm.getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase()
            .getASSET_SUB_NO());

        Fa movedToFa = new Fa();
        // base is the caller's own object. Marking it a sub asset and clearing its sub number
        // therefore changes the input fa as well, and the new asset holds that same object.
        FaBaseDtl base = fa.getBase();
        // 資産区分を設定
        base.setASSET_KBN(FaConst.ASSET_KBN_SUB);
        base.setASSET_SUB_NO(null);
        movedToFa.setBase(base);

        // 各帳簿に対して一部移動を行う
        for (FaBook book : preFa.getFaBookList()) {

            FaTradeDtl currentTrade = fa.getBookByBookNo(book.getBookNo()).getCurrentTrade();

            FaTradeDtl preTrade = book.getCurrentTrade();

            // prepreTrade is the trade just before the stored current one, and it must exist
            // because its fields are read below. When the current trade is the move-from trade
            // written by moveFaFrom, prepreTrade holds the amounts before the move.
            FaTradeDtl prepreTrade = book.getTradeBefore(preTrade);

            // 移動先資産の対応する帳簿に作成
            FaBook movedToFaBook = new FaBook();
            movedToFaBook.setBookNo(book.getBookNo());

            FaTradeDtl trade = new FaTradeDtl();
            // The move-to trade takes the stored current trade's number. This ties it to the
            // move-from trade when that trade is the current one.
            trade.setTRADE_NO(preTrade.getTRADE_NO());
            trade.setASSETKIND_CODE(currentTrade.getASSETKIND_CODE());
            trade.setESTIMATED_LIFE(currentTrade.getESTIMATED_LIFE());
            trade.setDEP_CODE(currentTrade.getDEP_CODE());
            trade.setTradeSubDtlList(currentTrade.getTradeSubDtlList());
            trade.setTRANSACT_KBN(FaConst.TRADE_MOVE_TO);
            trade.setTRANSACT_DATE(currentTrade.getTRANSACT_DATE());

            // 期首簿価は移動元の増減の符号反転
            trade.setINC_BEGIN_BOKA_COST(preTrade.getINC_BEGIN_BOKA_COST()
                .multiply(new BigDecimal("-1")));
            // 取得価額は移動元の減少額
            trade.setINC_SYUTOKU_COST(currentTrade.getDEC_SYUTOKU_COST());
            // 簿価は移動元の減少額
            trade.setINC_BOKA_COST(currentTrade.getDEC_BOKA_COST());

            // 数量
            if (preTrade.getQUANTITY() != null) {
                // The stored quantity is negated again, so a move-from quantity of -5 gives 5 on
                // the new asset.
                trade.setQUANTITY(preTrade.getQUANTITY().multiply(new BigDecimal("-1")));
            }

            trade.setCITY_CODE(currentTrade.getCITY_CODE());
            trade.setBUY_TRI_CODE(preTrade.getBUY_TRI_CODE());
            trade.setTEK_CODE(currentTrade.getTEK_CODE());
            trade.setTEK(currentTrade.getTEK());

            // A null or a zero of any scale marks the trade NOTISSUE.
            if (currentTrade.getDEC_SYUTOKU_COST() == null
                || currentTrade.getDEC_SYUTOKU_COST().compareTo(BigDecimal.ZERO) == 0) {
                trade.setDEN_NO("NOTISSUE");
            }

            // 変更後帳簿価格
            if (preTrade.getREV_COST() != null && prepreTrade.getREV_COST() != null) {
                // The moved share is the earlier amount minus the remainder: a REV_COST of 1000
                // before and 700 after gives 300. Each such difference is set only when both
                // trades hold a value.
                trade.setREV_COST(prepreTrade.getREV_COST().subtract(preTrade.getREV_COST()));
            }

            // 改定事項
            trade.setCHANGE_ESTIMATED_LIFE(preTrade.getCHANGE_ESTIMATED_LIFE());

            if (preTrade.getCHANGE_BEGIN_BOKA_COST() != null
                && prepreTrade.getCHANGE_BEGIN_BOKA_COST() != null) {
                trade.setCHANGE_BEGIN_BOKA_COST(prepreTrade.getCHANGE_BEGIN_BOKA_COST()
                    .subtract(preTrade.getCHANGE_BEGIN_BOKA_COST()));
            }

            if (FaConst.ACCOUNT_BOOK_NO == book.getBookNo()) {

                // The depreciation rate comes from the earlier trade, not from the move-from
                // trade.
                trade.setDEPR_RATE(prepreTrade.getDEPR_RATE());

                if (preTrade.getVALUE_AMOUNT() != null && prepreTrade.getVALUE_AMOUNT() != null) {
                    trade.setVALUE_AMOUNT(prepreTrade.getVALUE_AMOUNT().subtract(preTrade
                        .getVALUE_AMOUNT()));
                }

                if (preTrade.getSALVAGE_AMOUNT() != null && prepreTrade.getSALVAGE_AMOUNT() != null) {
                    trade
                        .setSALVAGE_AMOUNT(prepreTrade.getSALVAGE_AMOUNT().subtract(preTrade
                            .getSALVAGE_AMOUNT()));
                }

                // The impairment taken out of the source becomes the increase here. It is null
                // when the stored trade has no DEC_GENSON_COST.
                trade.setINC_GENSON_COST(preTrade.getDEC_GENSON_COST());
            }

            if (preTrade.getSINKOKU_VALUE_AMOUNT() != null
                && prepreTrade.getSINKOKU_VALUE_AMOUNT() != null) {
                trade.setSINKOKU_VALUE_AMOUNT(prepreTrade.getSINKOKU_VALUE_AMOUNT().subtract(preTrade
                    .getSINKOKU_VALUE_AMOUNT()));
            }

            trade.setINP_DATE(Util.getCurrentDate());
            trade.setPRG_ID(this.programId);
            trade.setUSR_ID(this.userId);

            // 資産の帳簿に追加
            movedToFaBook.addTrade(trade);
            // 資産に追加
            movedToFa.addBook(movedToFaBook);
        }

        // 登録処理
        fm.entryNewFa(movedToFa);

        // Returns the new sub asset built here, not the input fa or the stored one.
        return movedToFa;
    }

    /**
     * 全部移動
     * 
     * @param fa
     * @return Fa
     */
    public Fa moveFaAllTo(Fa fa) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        // No ids are given to FaManager here; it is only used to read the stored asset.
        FaManager fm = (FaManager) container.getComponent(FaManager.class);

        Fa preFa = fm.getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase()
            .getASSET_SUB_NO());

        // 各帳簿に対し全部移動
        for (FaBook book : preFa.getFaBookList()) {

            FaTradeDtl currentTrade = fa.getBookByBookNo(book.getBookNo()).getCurrentTrade();

            FaTradeDtl preTrade = book.getCurrentTrade();

            // As in moveFaPartTo, the trade before the current one must exist, since its amounts
            // are read below.
            FaTradeDtl prepreTrade = book.getTradeBefore(preTrade);

            // 移動取引を作成
            FaTradeDtl trade = new FaTradeDtl();
            // Keys, trade number, fiscal year and months are copied from the stored current trade.
            // The move-to trade therefore sits under the same number and periods as that trade.
            trade.setKAI_CODE(book.getCurrentTrade().getKAI_CODE());
            trade.setTRADE_NO(book.getCurrentTrade().getTRADE_NO());
            trade.setBOOK_NO(book.getBookNo());
            trade.setASSET_NO(book.getCurrentTrade().getASSET_NO());
            trade.setASSET_SUB_NO(book.getCurrentTrade().getASSET_SUB_NO());
            trade.setDEP_CODE(currentTrade.getDEP_CODE());
            trade.setNENDO(book.getCurrentTrade().getNENDO());
            trade.setTUKIDO_T(book.getCurrentTrade().getTUKIDO_T());
            trade.setTUKIDO_S(book.getCurrentTrade().getTUKIDO_S());
            trade.setTRANSACT_DATE(currentTrade.getTRANSACT_DATE());
            trade.setTRANSACT_KBN(FaConst.TRADE_MOVE_TO);
            trade.setDEL_KBN(FaConst.TRADE_DEL_KBN_NORMAL);
            trade.setASSETKIND_CODE(currentTrade.getASSETKIND_CODE());

            trade.setESTIMATED_LIFE(currentTrade.getESTIMATED_LIFE());

            // Increases mirror the stored trade's decreases. A begin book value of -240 becomes
            // 240, and a cost decrease of 300 becomes a cost increase of 300.
            trade.setINC_BEGIN_BOKA_COST(book.getCurrentTrade().getINC_BEGIN_BOKA_COST()
                .multiply(new BigDecimal("-1")));
            trade.setINC_SYUTOKU_COST(book.getCurrentTrade().getDEC_SYUTOKU_COST());

            // The same rule applies: a null or a zero of any scale leads to NOTISSUE.
            if (book.getCurrentTrade().getDEC_SYUTOKU_COST() == null
                || book.getCurrentTrade().getDEC_SYUTOKU_COST().compareTo(BigDecimal.ZERO) == 0) {
                trade.setDEN_NO("NOTISSUE");
            }

            trade.setINC_BOKA_COST(book.getCurrentTrade().getDEC_BOKA_COST());

            // 数量
            if (book.getCurrentTrade().getQUANTITY() != null) {
                trade.setQUANTITY(book.getCurrentTrade().getQUANTITY().multiply(new BigDecimal(
                    "-1")));
            }

            trade.setCITY_CODE(currentTrade.getCITY_CODE());
            trade.setBUY_TRI_CODE(preTrade.getBUY_TRI_CODE());
            trade.setTEK_CODE(currentTrade.getTEK_CODE());
            trade.setTEK(currentTrade.getTEK());

            if (FaConst.ACCOUNT_BOOK_NO == book.getBookNo()) {

                // For a full move the pre-move amounts are taken whole from the earlier trade,
                // rather than as a difference as in moveFaPartTo.
                trade.setDEPR_RATE(prepreTrade.getDEPR_RATE());

                if (prepreTrade.getVALUE_AMOUNT() != null) {
                    trade.setVALUE_AMOUNT(prepreTrade.getVALUE_AMOUNT());
                }

                if (prepreTrade.getSALVAGE_AMOUNT() != null) {
                    trade.setSALVAGE_AMOUNT(prepreTrade.getSALVAGE_AMOUNT());
                }

                trade.setINC_GENSON_COST(book.getCurrentTrade().getDEC_GENSON_COST());

            }

            // Copied without a null guard, so a null on the earlier trade stays null here.
            trade.setSINKOKU_VALUE_AMOUNT(prepreTrade.getSINKOKU_VALUE_AMOUNT());

            if (prepreTrade.getREV_COST() != null) {
                trade.setREV_COST(prepreTrade.getREV_COST());
            }

            // 改定事項
            trade.setCHANGE_ESTIMATED_LIFE(preTrade.getCHANGE_ESTIMATED_LIFE());

            if (prepreTrade.getCHANGE_BEGIN_BOKA_COST() != null) {
                trade.setCHANGE_BEGIN_BOKA_COST(prepreTrade.getCHANGE_BEGIN_BOKA_COST());
            }

            trade.setINP_DATE(Util.getCurrentDate());
            trade.setPRG_ID(this.programId);
            trade.setUSR_ID(this.userId);

            // ここで処理する取引詳細は取消ではなく、マイナス処理による全部移動。
            for (FaTradeSubDtl subTrade : currentTrade.getTradeSubDtlList()) {
                // 取引番号はそのまま
                subTrade.setTRADE_NO(subTrade.getTRADE_NO());
                // 取引区分は移動
                subTrade.setTRANSACT_KBN(FaConst.TRADE_MOVE_TO);

                // The entered sub-detail objects get the current date and the ids, and their
                // UPD_DATE is cleared before they join the trade.
                subTrade.setINP_DATE(Util.getCurrentDate());
                subTrade.setUPD_DATE(null);
                subTrade.setPRG_ID(this.programId);
                subTrade.setUSR_ID(this.userId);

                // 取引に追加
                trade.addFaTradeSubDtl(subTrade);
            }

            // 帳簿に追加
            book.addTrade(trade);

            // 新しい取引をセットして更新
            TradeManager tradeManager = (TradeManager) container.getComponent(TradeManager.class);
            // TradeManager is fetched and given the ids inside the loop, once per book, before
            // each trade is handed to it.
            tradeManager.setUserId(this.userId);
            tradeManager.setProgramId(this.programId);

            tradeManager.addTrade(trade);
        }

        // Returns the stored asset with the new trades added to its books, whereas moveFaFrom
        // returns the input fa.
        return preFa;
    }

    /**
     * 期首簿価の減少額の計算<br>
     * 計算式【−期首簿価×（減少取得価格／取得原価）】<br>
     * 
     * @param cost
     * @param decCost
     * @param beginCost
     * @param decPoint
     * @return 期首簿価
     */
    protected BigDecimal getIncBeginCost(BigDecimal cost,
        BigDecimal decCost,
        BigDecimal beginCost,
        int decPoint) {

        // 減少取得価格／取得原価
        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

        // 減少期首簿価
        BigDecimal decBeginCost = beginCost.multiply(decRate);
        // The rate is divided to 10 places with HALF_UP before multiplying. So 1/3 becomes
        // 0.3333333333, and a begin value of 900 gives 299.9999999700 before roundNum.
        decBeginCost = DecimalUtil.roundNum(decBeginCost, decPoint);

        // マイナス計上
        decBeginCost = decBeginCost.multiply(new BigDecimal("-1"));

        return decBeginCost;
    }

    /**
     * 変更後帳簿価格の計算.<br>
     * 計算式【帳簿価格−帳簿価格×（減少取得価格/取得原価）】
     * 
     * @param cost
     * @param decCost
     * @param revCost
     * @param decPoint
     * @return 変更後帳簿価格
     */
    protected BigDecimal getRevCost(BigDecimal cost,
        BigDecimal decCost,
        BigDecimal revCost,
        int decPoint) {

        // 減少取得価格／取得原価
        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

        // The scaled part is rounded first and then subtracted, so the result is revCost minus the
        // rounded share. 1000 with rate 0.3 leaves 700.
        BigDecimal decRevCost = revCost.multiply(decRate);
        decRevCost = DecimalUtil.roundNum(decRevCost, decPoint);

        decRevCost = revCost.subtract(decRevCost);

        return decRevCost;
    }

    /**
     * 変更後期首簿価の計算<br>
     * 計算式【変更期首簿価−変更期首簿価×（減少取得価格／取得原価）】
     * 
     * @param cost
     * @param decCost
     * @param changeBeginBokaCost
     * @param decPoint
     * @return 変更後期首簿価
     */
    protected BigDecimal getChangeBeginBokaCost(BigDecimal cost,
        BigDecimal decCost,
        BigDecimal changeBeginBokaCost,
        int decPoint) {

        // 減少取得価格／取得原価
        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

        BigDecimal decChangeBeginBokaCost = changeBeginBokaCost.multiply(decRate);
        // Same remainder rule as getRevCost, applied to the changed begin book value.
        decChangeBeginBokaCost = DecimalUtil.roundNum(decChangeBeginBokaCost, decPoint);

        decChangeBeginBokaCost = changeBeginBokaCost.subtract(decChangeBeginBokaCost);

        return decChangeBeginBokaCost;
    }

    /**
     * 申告価額の計算。<br>
     * 計算式【申告価額−申告価額×（減少取得価格／取得原価）】
     * 
     * @param cost
     * @param decCost
     * @param sinkokuValueAmount
     * @param decPoint
     * @return 変更後申告価額
     */
    protected BigDecimal getSinkokuValueAmount(BigDecimal cost,
        BigDecimal decCost,
        BigDecimal sinkokuValueAmount,
        int decPoint) {

        // 減少取得価格／取得原価
        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

        BigDecimal decSinkokuValueAmount = sinkokuValueAmount.multiply(decRate);
        // Same remainder rule, applied to the declared value.
        decSinkokuValueAmount = DecimalUtil.roundNum(decSinkokuValueAmount, decPoint);

        decSinkokuValueAmount = sinkokuValueAmount.subtract(decSinkokuValueAmount);

        return decSinkokuValueAmount;
    }

    /**
     * 取得価額、資産種類、部門、補助科目のいずれかが変更された場合trueを返す。<br>
     * 会計帳簿のみ比較
     * 
     * @param fa
     * @param preFa
     * @return 移動差分が存在する場合true
     */
    protected boolean isIncDec(Fa fa, Fa preFa) {

        // 会計帳簿のみで判定する
        FaTradeDtl idoTrade = fa.getFaAccountBook().getCurrentTrade();
        // Only the account book is compared, so differences in other books never make this true.
        // The entered codes must be non-null, since equals is called on them.
        FaTradeDtl beforeTrade = preFa.getFaAccountBook().getCurrentTrade();

        // 現在の取得価額
        BigDecimal syutokuCost = preFa.getFaAccountBook().getCurrentCost();

        // A decrease equal to the whole current cost counts as no change: with cost 1000, a
        // decrease of 1000 passes on and 400 returns true. compareTo ignores scale, so 1000 and
        // 1000.00 match.
        if (idoTrade.getDEC_SYUTOKU_COST().compareTo(syutokuCost) != 0) {
            return true;
        }

        // 資産種類,部門,補助科目のどれかが変更されればtrue
        if (!idoTrade.getASSETKIND_CODE().equals(beforeTrade.getASSETKIND_CODE())) {
            return true;
        }

        if (!idoTrade.getDEP_CODE().equals(beforeTrade.getDEP_CODE())) {
            return true;
        }

        if (!idoTrade.getCITY_CODE().equals(beforeTrade.getCITY_CODE())) {
            return true;
        }

        return false;
    }

    /**
     * 資産移動伝票取消処理
     * 
     * @param fa
     * @throws Exception
     */
    @Override
    public void cancelMoveFa(Fa fa) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        // TradeManagerクラスの取消処理を呼ぶ。
        TradeManager tradeManager = (TradeManager) container.getComponent(TradeManager.class);
        tradeManager.setUserId(this.userId);
        tradeManager.setProgramId(this.programId);

        // The trade number comes from the account book's current trade of the given fa. The
        // move-to trades of moveFaPartTo and moveFaAllTo copy their number from the stored current
        // trade.
        tradeManager.cancelTrade(fa.getBase().getKAI_CODE(),
            fa.getFaAccountBook().getCurrentTrade().getTRADE_NO(),
            fa.getFaAccountBook().getCurrentTrade().getTEK_CODE(),
            fa.getFaAccountBook().getCurrentTrade().getTEK());
    }

    /**
     * 変更後価格の計算.<br>
     * 計算式【価格−価格×（減少取得価格/取得原価）】
     * 
     * @param cost
     * @param decCost
     * @param value
     * @param decPoint
     * @return 変更後価格
     */
    protected BigDecimal getValue(BigDecimal cost, BigDecimal decCost, BigDecimal value, int decPoint) {

        // 減少取得価格／取得原価
        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

        // A zero decCost gives rate 0 and returns value unchanged, and a zero cost makes divide
        // throw ArithmeticException.
        BigDecimal decValue = value.multiply(decRate);
        decValue = DecimalUtil.roundNum(decValue, decPoint);

        decValue = value.subtract(decValue);

        return decValue;
    }

    /**
     * 減損額の減少分の計算.<br>
     * 
     * 計算式【減損累計額×（減少取得価格/取得原価）】
     * 
     * @param cost
     * @param decCost
     * @param ltdGensonAmount
     * @param decPoint
     * @return 減少減損額
     */
    protected BigDecimal getDecGensonAmount(BigDecimal cost,
        BigDecimal decCost,
        BigDecimal ltdGensonAmount,
        int decPoint) {

        // 減少取得価格／取得原価
        BigDecimal decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);

        // 減少減損額
        BigDecimal decValue = ltdGensonAmount.multiply(decRate);
        // Unlike the other helpers, this returns the moved share itself rather than a remainder.
        // Impairment 200 with rate 0.3 gives 60.
        decValue = DecimalUtil.roundNum(decValue, decPoint);

        return decValue;
    }

    /**
     * ユーザーIDを設定する
     * 
     * @param userId
     */
    @Override
    public void setUserId(String userId) {
        // Left null until set. The move methods stamp it on trades and sub-details and pass it to
        // the managers they configure.
        this.userId = userId;
    }

    /**
     * プログラムIDを設定する
     * 
     * @param programId
     */
    @Override
    public void setProgramId(String programId) {
        // Same use as userId, and equally null until this setter runs.
        this.programId = programId;
    }

}
