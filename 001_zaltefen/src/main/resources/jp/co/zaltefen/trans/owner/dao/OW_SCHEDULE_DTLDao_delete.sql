-- delete: the loan's whole schedule (before the schedule dialog stores it again, and with the loan)
DELETE FROM OW_SCHEDULE_DTL
 WHERE KAI_CODE = /*KAI_CODE*/'001'
   AND LOAN_DATA_NO = /*LOAN_DATA_NO*/'0000000001'
