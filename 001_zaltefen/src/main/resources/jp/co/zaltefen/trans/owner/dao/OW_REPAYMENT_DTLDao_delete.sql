-- delete: the loan's whole repayment pattern (before the repayment dialog stores it again, and with the loan)
DELETE FROM OW_REPAYMENT_DTL
 WHERE KAI_CODE = /*KAI_CODE*/'001'
   AND LOAN_DATA_NO = /*LOAN_DATA_NO*/'0000000001'
