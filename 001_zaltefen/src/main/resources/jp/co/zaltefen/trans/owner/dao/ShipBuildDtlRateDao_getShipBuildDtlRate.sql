-- getShipBuildDtlRate: the exchange rate of the last fiscal year up to the due date's (none: 0)
SELECT NVL(MAX(RATE), 0) AS RATE
  FROM OW_RATE_MANAGE_MST
 WHERE RATE_TYPE = '01'
   AND FISCAL_YEAR = (SELECT MAX(FISCAL_YEAR) FROM OW_RATE_MANAGE_MST
                       WHERE RATE_TYPE = '01' AND FISCAL_YEAR <= /*dueYear*/2026)
