/*
 * Builds the row lists for two settlement forecast reports. Both public entry points first run
 * SettlementForecastTableManager with the cash-flow DAO to build temporary calculation tables, and
 * stop with the returned message if an error code comes back. OW0080 then reads its rows through
 * SettlementForecastCashFlowManager, while OW0090 queries the DAO it was passed. Both pass the
 * search DTO's company, user, organization, hierarchy and company filters, plus the currency's
 * decimal digits looked up from the currency code and login company.
 */
package jp.co.zaltefen.trans.owner.model.settlementForecast;

import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.owner.dao.SettlementForecastCashFlowDao;
import jp.co.zaltefen.trans.owner.dao.SettlementForecastCashFlowManager;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastCashFlowDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastSearchDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastTableManager;

/**
 * 決算見込確認表
 */
public class SettlementLedgetDaoImpl implements SettlementLedgetDao
{

    /**
     * 決算着地見込表
     * ・決算着地見込出力Dtoリストを取得する
     */
    public List<Object> getDataList_OW0080(SettlementForecastSearchDto dto,
        SettlementForecastCashFlowDto cashFlowDto, SettlementForecastCashFlowDao daoCF_) throws TException {

        // 下処理
        setTemporaryTables(cashFlowDto,daoCF_);

        // 決算見込確認表OW0080
        List<Object> printDataList = getSettlementForecastListNotMake(dto);

        // The manager's list is returned unchanged; failures in the table step surface as
        // TException before this point.
        return printDataList;
    }

    /**
     * 決算着地見込抽出Dtoリスト
     * ・決算着地見込抽出Dtoリストを取得する
     */
    public List<Object> getDataList_OW0090(SettlementForecastSearchDto dto,
        SettlementForecastCashFlowDto cashFlowDto, SettlementForecastCashFlowDao daoCF_) throws TException
    {
        // 下処理
        setTemporaryTables(cashFlowDto,daoCF_);

        // 決算見込確認表OW0090
        List<Object> printDataList = getForecastResultsListNotMake(daoCF_, dto);

        // Same preparation as OW0080; only the retrieval step differs.
        return printDataList;
    }

    /**
     * 決算着地見込抽出の下処理(決算着地見込の一時計算用テーブル作成のロジック処理を実行)
     */
    private void setTemporaryTables(SettlementForecastCashFlowDto cashFlowDto, SettlementForecastCashFlowDao daoCF_) throws TException
    {
        // 決算着地見込出力・一時計算用テーブル作成
        SettlementForecastTableManager dataManeger = new SettlementForecastTableManager();
        // The outcome is read from cashFlowDto after execute, through its OutstrErr and OutMsg
        // values.
        dataManeger.execute(daoCF_, cashFlowDto);
        // Only a non-empty code other than "0" counts as failure; a null, empty or "0" code lets
        // retrieval go ahead.
        if (!Util.isNullOrEmpty(cashFlowDto.getOutstrErr())
            && !"0".equals(Util.avoidNull(cashFlowDto.getOutstrErr())))
        {
            // Throwing here skips the data fetch entirely, so no partial list is returned.
            throw new TException(Util.avoidNull(cashFlowDto.getOutMsg()));
        }
    }

    /**
     * 決算着地見込表データ取得処理
     */
    public List<Object> getSettlementForecastListNotMake(SettlementForecastSearchDto dto) throws TException
    {
        // 通貨の小数桁数
        int decKeta = BizUtil.getCurrencyDigit(dto.getCurCode(), dto.getLoginUserKaiCode());
        // 決算着地見込データ取得ロジック
        SettlementForecastCashFlowManager CFManager = new SettlementForecastCashFlowManager();

        // The output division is passed as the DTO's value itself, and no program ID or tablespace
        // is given, unlike the OW0090 query.
        List data = CFManager.getSettlementForecastData(dto.getLoginUserKaiCode(),  // 会社コード
                                                                    dto.getUsrID(),        // ユーザＩＤ
                                                                    dto.getOrganizationCode(),// 組織コード
                                                                    dto.getHierarchiLevel(), // 階層
                                                                    dto.getSubordinateCompany(),// 従属会社
                                                                    dto.getUpperCompany(),    // 上位会社
                                                                    dto.getOwnerCompany(),    // 当会社
                                                                    dto.getOutputDivision(), // 出力
                                                                    dto.getTanniKbn(),      // 単位区分
                                                                    decKeta);     // 小数桁数入力
        return data;
    }
    /**
     * 決算着地見込抽出リストデータ取得処理
     */
    public List<Object> getForecastResultsListNotMake(SettlementForecastCashFlowDao daoCF_, SettlementForecastSearchDto dto) throws TException
    {
        // 通貨の小数桁数
        int decKeta = BizUtil.getCurrencyDigit(dto.getCurCode(), dto.getLoginUserKaiCode());
        // 決算着地見込抽出ロジック取得
        // 出力区分を１：CF計算書で作成。２：PL計算書３：BS計算書
        List data = daoCF_.getSettlementForecastData(dto.getLoginUserKaiCode(),  // 会社コード
                                                                  dto.getUsrID(),        // ユーザＩＤ
                                                                  dto.getPrgID(),        // プログラムＩＤ
                                                                  dto.getOrganizationCode(),// 組織コード
                                                                  dto.getHierarchiLevel(), // 階層
                                                                  dto.getSubordinateCompany(),// 従属会社
                                                                  dto.getUpperCompany(),    // 上位会社
                                                                  dto.getOwnerCompany(),    // 当会社
                                                                  dto.getOutputDivision().code, // 出力区分
                                                                  dto.getTanniKbn(),      // 単位区分(DTOから取得)
                                                                  decKeta,    // 小数桁数入力
                                                                  dto.getSubordinateCompany(),// 連結従属会社
                                                                  ServerConfig.getTableSpaceName() //表領域
                                                                  );
        // The query above passes the enum's code string (for example "01" for CF), so a null
        // output division in the DTO throws NullPointerException. The subordinate company is
        // passed twice, the second time as the consolidated subordinate, and the tablespace name
        // comes from ServerConfig.
        return data;
    }
}
