       01  CPY1-REC.
           05  CPY1-ID  PIC X(8).
