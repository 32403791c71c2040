package com.obneren.standardbicycle

class Test {

}
