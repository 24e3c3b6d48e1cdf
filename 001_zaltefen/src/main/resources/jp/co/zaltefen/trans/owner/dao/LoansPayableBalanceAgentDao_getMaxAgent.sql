-- getMaxAgent: the lenders of the loan with their names, the largest share first
SELECT D.TRI_CODE, T.TRI_NAME_S
  FROM OW_LENDERS_DTL D
  LEFT JOIN TRI_MST T ON T.KAI_CODE = D.KAI_CODE AND T.TRI_CODE = D.TRI_CODE
 WHERE D.KAI_CODE = /*kaiCode*/'001'
   AND D.LOAN_DATA_NO = /*loanDataNo*/'1'
 ORDER BY D.TRI_RATE DESC, D.TRI_CODE
