-- getRepaymentRateList: the managed rate of the fiscal year and rate type
SELECT RATE
  FROM OW_RATE_MANAGE_MST
 WHERE FISCAL_YEAR = /*fiscalYear*/2026
   AND RATE_TYPE = /*rateType*/'01'
