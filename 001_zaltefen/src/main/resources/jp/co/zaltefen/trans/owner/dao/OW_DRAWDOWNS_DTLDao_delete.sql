-- delete: every drawdown row of the loan (before the loan dialog stores its rows again, and with the loan)
DELETE FROM OW_DRAWDOWNS_DTL
 WHERE KAI_CODE = /*KAI_CODE*/'001'
   AND LOAN_DATA_NO = /*LOAN_DATA_NO*/'0000000001'
