-- getRatemanageList: the rates of the rate type by fiscal year
SELECT *
  FROM OW_RATE_MANAGE_MST
 WHERE RATE_TYPE = /*rateType*/'01'
 ORDER BY FISCAL_YEAR
