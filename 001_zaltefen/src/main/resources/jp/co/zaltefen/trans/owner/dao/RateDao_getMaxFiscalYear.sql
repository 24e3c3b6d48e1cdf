-- getMaxFiscalYear: the exchange rate of the last fiscal year up to the given one
SELECT *
  FROM OW_RATE_MANAGE_MST
 WHERE RATE_TYPE = '01'
   AND FISCAL_YEAR = (SELECT MAX(FISCAL_YEAR) FROM OW_RATE_MANAGE_MST
                       WHERE RATE_TYPE = '01' AND FISCAL_YEAR <= /*FISCAL_YEAR*/2026)
