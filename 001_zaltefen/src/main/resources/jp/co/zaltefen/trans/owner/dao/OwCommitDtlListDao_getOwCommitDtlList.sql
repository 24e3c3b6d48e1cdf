-- getOwCommitDtlList: the commitment fee schedule of the loan (the bank payment date twice: the second is the
-- screen's copy of it before editing; BT_DAY the days of the term)
SELECT PAYMENT_DATE, BANK_PAYMENT_DATE, BANK_PAYMENT_DATE AS BANK_PAYMENT_DATE1, AMOUNT, REMAIN_AMOUNT,
       TERM_START, TERM_END, CAST(TERM_END - TERM_START AS NUMBER) AS BT_DAY
  FROM OW_COMMIT_DTL
 WHERE KAI_CODE = /*KAI_CODE*/'001'
   AND LOAN_DATA_NO = /*LOAN_DATA_NO*/'0000000001'
 ORDER BY TERM_START
