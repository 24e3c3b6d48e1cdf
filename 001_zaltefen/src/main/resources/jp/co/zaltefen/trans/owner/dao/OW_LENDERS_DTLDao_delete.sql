-- delete: every lender of the loan (before the lender list is stored again, and with the loan)
DELETE FROM OW_LENDERS_DTL
 WHERE KAI_CODE = /*KAI_CODE*/'001'
   AND LOAN_DATA_NO = /*LOAN_DATA_NO*/'0000000001'
