// Stand-in for the messaging service's token requester: only its type is used.
package com.google.firebase.messaging;

public class e_2 {
}
