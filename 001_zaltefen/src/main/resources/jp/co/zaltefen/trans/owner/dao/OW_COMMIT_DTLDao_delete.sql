-- delete: every commitment row of the loan (before the fee dialog stores its rows again, and with the loan)
DELETE FROM OW_COMMIT_DTL
 WHERE KAI_CODE = /*KAI_CODE*/'001'
   AND LOAN_DATA_NO = /*LOAN_DATA_NO*/'0000000001'
