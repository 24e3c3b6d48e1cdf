-- getMaxLoanDataNo: the last loan data number of the company (none: null)
SELECT MAX(LOAN_DATA_NO) AS LOAN_DATA_NO
  FROM OW_LOAN_HDR
 WHERE KAI_CODE = /*kaiCode*/'001'
